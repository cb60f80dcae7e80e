/*
 * Exercises TinglesFirebaseMessaging as a Robolectric-created service. A received data message
 * must post exactly one notification whose text is the mp_message value. Replaying its tap through
 * TinglesMixpanelNotificationRouteActivity must start MainActivity carrying mp_campaign_id as its
 * campaign. A new token must be stored in DevicePreferences.
 */
package com.quasabex.tingles.base.services.messaging

import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.base.messaging.IntentUtils
import com.quasabex.tingles.data.persistent.preferences.DevicePreferences
import com.quasabex.tingles.main.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TinglesFirebaseMessagingTest {

    @get:Rule
    val app = AppRule()

    /**
     * create() runs the service's onCreate, and JUnit builds a new test object, and so a new
     * service, for each test.
     */
    private val service = Robolectric.buildService(TinglesFirebaseMessaging::class.java).create().get()

    @Test
    fun aPushShowsANotificationWhoseTapOpensTheMainScreenWithItsCampaign() {
        service.onMessageReceived(RemoteMessage(bundleOf("mp_message" to "New whispers tonight", "mp_campaign_id" to "c-7")))

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New whispers tonight", shadowOf(notification).contentText)

        // The saved intent of the content PendingIntent is what a tap would send, so launching the
        // route activity with it replays the tap.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val route = Robolectric.buildActivity(TinglesMixpanelNotificationRouteActivity::class.java, tap).setup().get()
        val routed = shadowOf(route).nextStartedActivity
        assertEquals(MainActivity::class.java.name, routed.component!!.className)
        // The campaign id "c-7" must survive the hop from the push through the route activity into
        // MainActivity's intent.
        assertEquals("c-7", IntentUtils.getCampaign(routed))
    }

    @Test
    fun aNewTokenGoesToTracking() {
        service.onNewToken("token-1")
        assertEquals("token-1", DevicePreferences.firebaseInstanceId)
    }
}
