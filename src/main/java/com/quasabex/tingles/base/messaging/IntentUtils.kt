package com.quasabex.tingles.base.messaging

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {
    /** The extra that carries a push campaign's id to the screen a notification opens. */
    private const val EXTRA_CAMPAIGN_ID = "mp_campaign_id"
    /** The extra Branch sets on an intent once it has read the intent's link. */
    private const val EXTRA_BRANCH_USED = "branch_used"

    fun openUrl(context: Context, url: String) = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun sendEmail(context: Context, intent: Intent) = start(context, intent)

    fun getCampaign(intent: Intent?): String? = intent?.getStringExtra(EXTRA_CAMPAIGN_ID)

    fun putCampaignId(intent: Intent, campaignId: String?) {
        intent.putExtra(EXTRA_CAMPAIGN_ID, campaignId)
    }

    fun isDeepLinkHandled(intent: Intent?): Boolean = intent?.getBooleanExtra(EXTRA_BRANCH_USED, false) ?: false

    /** With no app to handle the intent, nothing happens. */
    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.log("No app for ${intent.action} ${intent.data}")
        }
    }
}
