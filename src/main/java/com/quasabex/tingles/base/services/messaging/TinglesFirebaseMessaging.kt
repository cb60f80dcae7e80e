/*
 * Receives push messages through the Mixpanel messaging service and shows them. When the payload
 * has no small icon or accent color, it fills in defaults before the notification is built. Taps
 * on the notification are routed through TinglesMixpanelNotificationRouteActivity, and the screen
 * is woken if it was off. Refreshed tokens are forwarded to the injected analytics tracker.
 */
package com.quasabex.tingles.base.services.messaging

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.quasabex.tingles.base.R
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService
import com.mixpanel.android.mpmetrics.MixpanelPushNotification
import dagger.android.AndroidInjection
import javax.inject.Inject

class TinglesFirebaseMessaging : MixpanelFCMMessagingService() {

  @Inject
  lateinit var tracking: AnalyticsTracker

  private fun acquireWakeLock(appContext: Context?) {
    (appContext?.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.also { powerManager ->
      val isDisplayOn = powerManager.isInteractive

      if (!isDisplayOn) {
        val wakeLock = powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK
                or PowerManager.ACQUIRE_CAUSES_WAKEUP
                or PowerManager.ON_AFTER_RELEASE,
            "com.quasabex.tingles:TinglesFirebaseMessaging"
        )
        // The timeout releases the lock after 5000 ms, and ON_AFTER_RELEASE keeps the screen lit
        // briefly after that.
        wakeLock.acquire(5000)
      }
    }
  }

  override fun onCreate() {
    // Injection runs before any other callback so the lateinit tracker is set; reading it
    // uninitialized would throw.
    AndroidInjection.inject(this)
    super.onCreate()
  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    tracking.setPushToken(token)
  }

  override fun showPushNotification(context: Context, intent: Intent) {
    if (intent.getStringExtra("mp_icnm_w") == null) {
      intent.putExtra("mp_icnm_w", "notification_small_icon")
    }

    if (intent.getStringExtra("mp_color") == null) {
      // getColor returns ARGB, so the hex string includes alpha; an opaque color starts with ff.
      val darkPurple = Integer.toHexString(ContextCompat.getColor(this, R.color.dark_purple))
      intent.putExtra("mp_color", "#$darkPurple")
    }

    // Override with custom NotificationRouteActivity
    val activity = MixpanelPushNotification(context, TinglesMixpanelNotificationRouteActivity::class.java)

    MixpanelFCMMessagingService.showPushNotification(context, intent, activity)

    // Wake screen
    acquireWakeLock(applicationContext)
  }
}
