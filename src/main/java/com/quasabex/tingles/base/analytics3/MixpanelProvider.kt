/*
 * Forwards analytics calls to a Mixpanel client. Each call maps to the matching Mixpanel or People
 * call, keyed by the property's own name. BuildNumber is skipped for increments, user properties
 * and super properties, but not when it is unset or unregistered.
 */
package com.quasabex.tingles.base.analytics3

import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.google.firebase.auth.FirebaseUser
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Inject

class MixpanelProvider @Inject constructor(
    private val mixpanel: MixpanelAPI
) : AnalyticsProvider {
    private val ignoredProperties = setOf(TrackingProperty.BuildNumber.instance)

    override fun identify(uuid: String) {
        mixpanel.identify(uuid)
        // Identifying both the event stream and the People profile ties profile updates to the
        // same id.
        mixpanel.people.identify(uuid)
    }

    override fun incrementProperty(property: TrackingProperty<*>, value: Double) {
        // Membership in ignoredProperties uses the equality of TrackingProperty, so the check
        // relies on the shared instance objects.
        if (property in ignoredProperties) return
        mixpanel.people.increment(property.name, value)
    }

    override fun trackEvent(event: AnalyticsEvent, properties: Map<String, Any>) {
        // The name and keys are sent as given, with no sanitizing. Mixpanel adds its own
        // registered super properties, so nothing is merged here.
        mixpanel.trackMap(event.name, properties)
    }

    override fun unregisterSuperProperty(property: TrackingProperty<*>) {
        mixpanel.unregisterSuperProperty(property.name)
    }

    override fun unsetUserProperty(property: TrackingProperty<*>) {
        mixpanel.people.unset(property.name)
    }

    override fun createAlias(legacyUsername: String) {
        // Passing null as the original id makes Mixpanel alias the current distinct id.
        mixpanel.alias(legacyUsername, null)
    }

    override fun linkFirebaseUser(firebaseUser: FirebaseUser) {
        mixpanel.alias(firebaseUser.uid, null)
    }

    override fun setPushToken(pushToken: String) {
        mixpanel.people.clearPushRegistrationId(pushToken)
        mixpanel.people.setPushRegistrationId(pushToken)
    }

    override fun reset() {
        // The flush follows the reset, so queued data is pushed out at this point.
        mixpanel.reset()
        mixpanel.flush()
    }

    override fun setUserProperty(property: TrackingProperty<*>, value: Any) {
        if (property in ignoredProperties) return
        mixpanel.people.set(
            property.name, value

        )
    }

    override fun registerSuperProperty(property: TrackingProperty<*>, value: Any) {
         if (property in ignoredProperties) return
        mixpanel.registerSuperPropertiesMap(mapOf(property.name to value))
    }

    override fun clearPushToken(pushToken: String?) {
        mixpanel.people.clearPushRegistrationId(pushToken)
    }
}
