/*
 * Declares the calls each analytics backend implements, so the broadcaster can forward them
 * without knowing the backend. Implementations may ignore any call they cannot support.
 */
package com.quasabex.tingles.base.analytics3

import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.google.firebase.auth.FirebaseUser

interface AnalyticsProvider {
    fun identify(uuid: String)
    fun trackEvent(
        event: AnalyticsEvent,
        properties: Map<String, Any>
    )

    /**
     * Super properties go with later events, while user properties describe the user profile. The
     * providers shown keep these two kinds separate.
     */
    fun unregisterSuperProperty(property: TrackingProperty<*>)
    fun unsetUserProperty(property: TrackingProperty<*>)
    fun incrementProperty(property: TrackingProperty<*>, value: Double)

     fun createAlias(legacyUsername: String)


    fun linkFirebaseUser(firebaseUser: FirebaseUser)
    fun setPushToken(pushToken: String)
    fun reset()
    fun setUserProperty(property: TrackingProperty<*>, value: Any)
    fun registerSuperProperty(property: TrackingProperty<*>, value: Any)
    /**
     * Unlike setPushToken, the token may be null here.
     */
    fun clearPushToken(pushToken: String?)

}
