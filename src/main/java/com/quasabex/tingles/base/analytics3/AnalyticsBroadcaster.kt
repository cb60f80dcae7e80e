/*
 * Sends every analytics call on to each injected AnalyticsProvider, so callers use one object
 * instead of each backend. Each method loops over the provider set in its iteration order and
 * passes the same arguments on unchanged. It holds no state of its own and filters nothing, so any
 * per-backend skipping or mapping happens inside the providers.
 */
package com.quasabex.tingles.base.analytics3

import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject

class AnalyticsBroadcaster @Inject constructor(
    private val providers: Set<@JvmSuppressWildcards AnalyticsProvider>
) {
    fun identify(uuid: String) {
        // If a provider throws, forEach stops there, so providers later in the set miss the call.
        providers.forEach { it.identify(uuid) }
    }

    fun incrementProperty(property: TrackingProperty<*>, value: Double) {
        providers.forEach { it.incrementProperty(property, value) }
    }

    fun trackEvent(event: AnalyticsEvent, properties: Map<String, Any>) {
        providers.forEach { it.trackEvent(event, properties) }
    }

    fun reset() {
        providers.forEach { it.reset() }
    }

    fun createAlias(legacyUsername: String) {
        providers.forEach { it.createAlias(legacyUsername) }
    }

    fun clearPushToken(pushToken: String?) {
        providers.forEach { it.clearPushToken(pushToken) }
    }

    fun unregisterSuperProperty(property: TrackingProperty<*>) {
        providers.forEach { it.unregisterSuperProperty(property) }
    }

    fun unsetUserProperty(property: TrackingProperty<*>) {
        providers.forEach { it.unsetUserProperty(property) }
    }

    fun setPushToken(pushToken: String) {
        providers.forEach { it.setPushToken(pushToken) }
    }

    fun registerSuperProperty(property: TrackingProperty<*>, value: Any) {
        providers.forEach { it.registerSuperProperty(property, value) }
    }

    fun setUserProperty(property: TrackingProperty<*>, value: Any) {
        providers.forEach { it.setUserProperty(property, value) }
    }

    fun linkFirebaseUser(firebaseUser: FirebaseUser) {
        providers.forEach { it.linkFirebaseUser(firebaseUser) }
    }

}
