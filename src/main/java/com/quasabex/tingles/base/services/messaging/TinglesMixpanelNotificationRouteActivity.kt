package com.quasabex.tingles.base.services.messaging

import android.content.Intent
import com.quasabex.tingles.base.messaging.IntentUtils
import com.mixpanel.android.mpmetrics.MixpanelNotificationRouteActivity

/**
 * We create our custom TinglesMixpanelNotificationRouteActivity to route intents and carry
 * the campaign id extra over to the routed intent.
 */
class TinglesMixpanelNotificationRouteActivity : MixpanelNotificationRouteActivity() {
  /**
   * The campaign id is read before super.handleRouteIntent and put on its result afterwards, so it survives even
   * if that intent lacks it. A null id is passed on as is.
   */
  override fun handleRouteIntent(routeIntent: Intent): Intent {
    // Stash extra values
    val campaignId = routeIntent.getStringExtra("mp_campaign_id")

    // Build unmodified intent
    val intent = super.handleRouteIntent(routeIntent)

    // Re-add extra values
    IntentUtils.putCampaignId(intent, campaignId)

    return intent
  }
}
