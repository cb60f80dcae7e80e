/*
 * Builds an email send-to intent prefilled with a recipient, a subject and a diagnostic footer,
 * then hands it to IntentUtils.sendEmail. The footer combines app version, first-install platform
 * and build, device model, Android version, install UUID and premium status.
 */
package com.quasabex.tingles.base.services

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.quasabex.tingles.base.AppConfig
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.messaging.IntentUtils
import com.quasabex.tingles.base.repositories.MonetizationRepository
import javax.inject.Inject

class FeedbackEmailSender @Inject constructor(
    private val tracking: AnalyticsTracker,
    private val appConfig: AppConfig,
    private val monetizationRepository: MonetizationRepository
) {

    private fun buildFeedbackIntent(): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        // An empty mailto URI with ACTION_SENDTO limits the chooser to email apps.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("hello@feedback.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "[Android] Tingles")
        val referenceNumber = "Reference number: ${tracking.installUuid}"
        // The body opens with two blank lines so the user types above the "--" separator and
        // footer.
        intent.putExtra(Intent.EXTRA_TEXT,
            "\n\n--\nTingles v${appConfig.versionName} (${appConfig.versionCode}) [${tracking.getFirstAppPlatform().label} ${tracking.getFirstAppBuildNumber()}]\n" +
            "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})\n" +
            "$referenceNumber\nStatus: ${monetizationRepository.premiumStatus.description()}")
        return intent
    }

    fun sendFeedback(context: Context) {
        IntentUtils.sendEmail(context, buildFeedbackIntent())
    }

}
