/*
 * Sends analytics to Firebase Analytics and fits the generic calls to Firebase's limits. Events
 * are logged with sanitized parameter names. Super properties, kept locally, are added to each
 * event's bundle up to 25 parameters. Screen-open events also log a separate screen_view. User
 * properties are forwarded only for the properties listed in propertyNames, with the name and
 * value cut short. Aliases, push tokens, reset and increments are accepted but do nothing.
 */
package com.quasabex.tingles.base.analytics3

import android.content.Context
import androidx.core.os.bundleOf
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.quasabex.tingles.base.analytics2.AnalyticsProperty
import com.quasabex.tingles.base.messaging.DateUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseUser
import org.json.JSONArray
import java.util.Locale
import javax.inject.Inject

class FirebaseAnalyticsProvider @Inject constructor(context: Context) : AnalyticsProvider {

    /**
     * Lazy, so the Firebase instance is fetched on first use rather than at injection.
     */
    private val firebaseLazy = lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private fun firebase() = firebaseLazy.value

    /**
     * Kept only in memory, and reset does not clear it, so registered values stay until this
     * object is discarded.
     */
    private val superProperties = mutableMapOf<String, Any>()

    /**
     * A Bundle cannot hold a JSONArray, so it becomes a String array. For example, ["a","b"]
     * becomes arrayOf("a","b").
     */
    private fun toSerializableValue(value: Any): Any {
        return if (value is JSONArray) {
            (0 until value.length()).map { value.getString(it) }.toTypedArray()
        } else {
            value
        }
    }

    /**
     * Works as an allow-list: setUserProperty and unsetUserProperty silently drop any property not
     * listed here.
     */
    private val propertyNames = mapOf(
        TrackingProperty.FirstAppPlatform.instance to "first_app_platform",
        TrackingProperty.FirstAppBuildNumber.instance to "first_app_build_number",
        TrackingProperty.FirstInstallDate.instance to "first_install_timestamp",
        TrackingProperty.BuildNumber.instance to "build_number",

        TrackingProperty.AttributionSource.instance to "attribution_source",
        TrackingProperty.AttributionMedium.instance to "attribution_medium",
        TrackingProperty.AttributionCampaign.instance to "attribution_campaign",

        TrackingProperty.AttributionCreative.instance to "attribution_creative"
    )

    /**
     * Used for both event names and parameter keys. Locale.ENGLISH makes lowercasing independent
     * of the device locale. For example, "Video Played" becomes "video_played".
     */
    private fun sanitizeEventName(s: String)
        = s.replace(" ", "_").lowercase(Locale.ENGLISH).take(40)

    override fun identify(uuid: String) {
        firebase().setUserId(uuid)
    }

    override fun incrementProperty(property: TrackingProperty<*>, value: Double) {
        // not supported
    }

    override fun trackEvent(event: AnalyticsEvent, properties: Map<String, Any>) {
        // This is an extra event; the event itself is still logged below. The screen name comes
        // from the event's own properties, not from the properties argument.
        if (event is AnalyticsEvent.ScreenOpened) {
            firebase().logEvent(
                "screen_view",
                bundleOf(
                    "screen_name" to event.properties[AnalyticsProperty.SCREEN],
                )
            )
        }
        // Because keys are sanitized, keys that differ only in case or spaces end up as one key,
        // and the later entry wins.
        val bundle = bundleOf(
            *properties.map {
                Pair(
                    sanitizeEventName(it.key),
                    toSerializableValue(it.value)
                )
            }.toTypedArray()
        )


        // The caller's properties come first, and super properties only fill the slots left below
        // 25. For example, 22 properties leave room for 3 super properties, taken in map order. A
        // super property whose sanitized key matches an event key overwrites that key through
        // putAll.
        if (bundle.size() < 25) {
            bundle.putAll(
                bundleOf(
                    *superProperties
                        .map { sanitizeEventName(it.key) to toSerializableValue(it.value) }
                        .take(25 - bundle.size())
                        .toTypedArray()
                )
            )
        }

        firebase().logEvent(sanitizeEventName(event.name), bundle)
    }

    override fun unregisterSuperProperty(property: TrackingProperty<*>) {
        superProperties.remove(property.name)
    }

    override fun unsetUserProperty(property: TrackingProperty<*>) {
        // Setting the value to null removes the user property in Firebase.
        propertyNames[property]?.let { firebase().setUserProperty(it, null) }
    }

    override fun createAlias(legacyUsername: String) {
        // no-op
    }

    override fun linkFirebaseUser(firebaseUser: FirebaseUser) {
        // no-op
    }

    override fun setPushToken(pushToken: String) {
        // no-op
    }

    override fun reset() {
        // no-op
    }

    override fun setUserProperty(property: TrackingProperty<*>, value: Any) {
        propertyNames[property]?.let {
            var propertyValue = value
            // install date is sent as a timestamp in seconds
            if (property is TrackingProperty.FirstInstallDate && value is String) {
                propertyValue = DateUtils.parseToMillis(value) / 1000
            }
            // The name is cut to 24 characters and the value to 36, the Firebase limits. Longer
            // input is cut short, not rejected.
            firebase().setUserProperty(
                it.take(24),
                propertyValue.toString().take(36)
            )
        }
    }

    override fun registerSuperProperty(property: TrackingProperty<*>, value: Any) {
        // Stored under the raw property name. Sanitizing happens only when the property is merged
        // into an event.
        superProperties[property.name] = value
    }

    override fun clearPushToken(pushToken: String?) {
        // no-op
    }

}
