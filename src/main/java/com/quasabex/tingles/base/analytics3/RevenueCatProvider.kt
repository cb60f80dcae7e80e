/*
 * Passes identity, aliases, push tokens and a fixed set of user attributes to the RevenueCat
 * Purchases singleton. Events, super properties and increments are ignored. The purchases field
 * reads Purchases.sharedInstance when this object is constructed, so the singleton must exist
 * before injection.
 */
package com.quasabex.tingles.base.analytics3

import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.google.firebase.auth.FirebaseUser
import com.revenuecat.purchases.Purchases
import javax.inject.Inject

class RevenueCatProvider @Inject constructor() : AnalyticsProvider{

    private val purchases = Purchases.sharedInstance

    override fun identify(uuid: String) {
        Purchases.sharedInstance.identify(uuid)
    }

    override fun trackEvent(event: AnalyticsEvent, properties: Map<String, Any>) {
        // no-op
    }

    override fun unregisterSuperProperty(property: TrackingProperty<*>) {
        // no-op
    }

    override fun unsetUserProperty(property: TrackingProperty<*>) {
        // propertyNames is used only as an allow-list. Its string values are never sent, and the
        // attribute key is property.name.
        if (propertyNames.containsKey(property).not()) return
        // A null attribute value clears that attribute in RevenueCat.
        purchases.setAttributes(
            mapOf(property.name to null)
        )
    }

    override fun incrementProperty(property: TrackingProperty<*>, value: Double) {
        // no-op
    }

    override fun createAlias(legacyUsername: String) {
        purchases.createAlias(legacyUsername)
    }

    override fun linkFirebaseUser(firebaseUser: FirebaseUser) {
        // Aliases the Firebase uid to the current RevenueCat user.
        firebaseUser.uid.let {
            purchases.createAlias(it)
        }
        firebaseUser.email.let {
            // The email and the display name below may be null. A plain let, not ?.let, passes
            // null straight to the setters.
            purchases.setEmail(it)
        }
        firebaseUser.displayName.let {
            purchases.setDisplayName(it)
        }

    }

    override fun setPushToken(pushToken: String) {
        purchases.setPushToken(pushToken)
    }

    override fun reset() {
        Purchases.sharedInstance.reset()
    }

    override fun setUserProperty(property: TrackingProperty<*>, value: Any) {
        if (propertyNames.containsKey(property).not()) return
        // Values are sent as strings. For example, 12 becomes "12".
        purchases.setAttributes(
            mapOf(property.name to value.toString())
        )
    }

    override fun registerSuperProperty(property: TrackingProperty<*>, value: Any) {
        // no-op
    }

    override fun clearPushToken(pushToken: String?) {
        // Ignores the given token and clears whatever token RevenueCat holds by setting null.
        purchases.setPushToken(null)
    }

    /**
     * Declared after the methods, but it is initialized during construction, before any method can
     * run.
     */
    private val propertyNames = mapOf(
        TrackingProperty.FirstAppPlatform.instance to "FirstAppPlatform",
        TrackingProperty.FirstAppBuildNumber.instance to "FirstAppBuildNumber",
        TrackingProperty.MostPlayedArtist1.instance to "MostPlayedArtist",
        TrackingProperty.NumberOfLikedVideos.instance to "NumberOfLikedVideos",
        TrackingProperty.NumberOfDownloadedVideos.instance to "NumberOfDownloadedVideos",
        TrackingProperty.NumberOfVideosPlayed.instance to "NumberOfVideosPlayed",
        TrackingProperty.TimesFellAsleepW1.instance to "TimesFellAsleepW1",
        TrackingProperty.OnboardingUseCase.instance to "OnboardingUseCase",
        TrackingProperty.OnboardingContentInterests.instance to "OnboardingContentInterests",
        TrackingProperty.OnboardingAsmrPreferences.instance to "OnboardingASMRPreferences"
    )
}
