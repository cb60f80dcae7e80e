package com.quasabex.tingles.base.analytics

import org.json.JSONArray

/**
 * Abstraction of a property tracked on the analytics service.
 *
 * @property name How this property will appear in analytics tools.
 * @property scope Mixpanel property scope, of whether property appears on user level or super-level.
 */
sealed class TrackingProperty<T>(val name: String, val scope: PropertyScope) {
    /** The property itself; callers reach the objects through it too. */
    val instance: TrackingProperty<T> get() = this

    /** The scope of a property, ie whether it appears on user-level or super-level in Mixpanel. */
    enum class PropertyScope {
        /** User properties are best for properties that are specific to each user. */
        USER,
        /** Super-properties are best for everything else. */
        SUPER,
        /** Properties that are both user-level and super-level. */
        BOTH;

        /** Tracks whether this property is a super property. */
        val isSuperScoped: Boolean get() = this == SUPER || this == BOTH
        /** Tracks whether this property is a user property. */
        val isUserScoped: Boolean get() = this == USER || this == BOTH
    }

    object Network : TrackingProperty<String>("Network", PropertyScope.SUPER)
    object Language : TrackingProperty<String>("Language", PropertyScope.USER)
    object VideoPlaying : TrackingProperty<Boolean>("Video Playing", PropertyScope.SUPER)
    /**
     * The name string is the key sent to analytics. Changing it starts a new property there, and
     * old data stays under the old name.
     */
    object SessionNumber : TrackingProperty<Int>("Session Number", PropertyScope.SUPER)
    object LocalTime : TrackingProperty<Int>("Local Time", PropertyScope.SUPER)
    object LoggedIn : TrackingProperty<Boolean>("Logged In", PropertyScope.SUPER)

    /**
     * BOTH is sent as a super property and also set on the user profile.
     */
    object AbTestVariables : TrackingProperty<JSONArray>("AB Test Variables", PropertyScope.BOTH)

    object PassedOnboarding : TrackingProperty<Boolean>("Passed Onboarding", PropertyScope.USER)
    object PremiumStatus : TrackingProperty<String>("Premium Status", PropertyScope.BOTH)

    /**
     * The dollar is escaped, so the keys are literally "$name" and "$email", Mixpanel's reserved
     * profile properties.
     */
    object Name : TrackingProperty<String>("\$name", PropertyScope.USER)
    object Email : TrackingProperty<String>("\$email", PropertyScope.USER)
    object NotificationsGeneralEnabled : TrackingProperty<String>("Notifications General Enabled", PropertyScope.USER)
    object NotificationsPermission : TrackingProperty<String>("Notifications Permission", PropertyScope.USER)

    object AttributionSource : TrackingProperty<String>("Attribution Source", PropertyScope.USER)
    object AttributionMedium : TrackingProperty<String>("Attribution Medium", PropertyScope.USER)
    object AttributionCampaign : TrackingProperty<String>("Attribution Campaign", PropertyScope.USER)
    object AttributionCreative : TrackingProperty<String>("Attribution Creative", PropertyScope.USER)

    object AndroidApiVersion : TrackingProperty<Int>("Android API Version", PropertyScope.BOTH)
    object BuildNumber : TrackingProperty<Int>("Build Number", PropertyScope.USER)
    object UserCohort : TrackingProperty<String>("User Cohort", PropertyScope.SUPER)

    object TotalSessions : TrackingProperty<Int>("Total Sessions", PropertyScope.USER)
    object Persona : TrackingProperty<String>("Persona", PropertyScope.USER)
    object OnboardingUseCase : TrackingProperty<String>("Onboarding Use Case", PropertyScope.USER)

    /**
     * This is a Double because IncrementTrackingPropertyEvent only accepts Double properties. The
     * W1 and W-Rolling counts are Int and are always overwritten, never incremented.
     */
    object TimesFellAsleep : TrackingProperty<Double>("Times Fell Asleep", PropertyScope.USER)
    /**
     * W1 counts sessions in the first 7 days after install, and W-Rolling counts the last 7 days.
     * WeeklyActivityTracker caps both at 7.
     */
    object TimesFellAsleepW1 : TrackingProperty<Int>("Times Fell Asleep W1", PropertyScope.USER)
    object TimesFellAsleepWRolling : TrackingProperty<Int>("Times Fell Asleep W-Rolling", PropertyScope.USER)
    object MinutesWatched : TrackingProperty<Double>("Minutes Watched", PropertyScope.USER)

    object FirstAppPlatform : TrackingProperty<String>("First App Platform", PropertyScope.USER)
    object FirstAppBuildNumber : TrackingProperty<Int>("First App Build Number", PropertyScope.USER)
    object FirstInstallDate : TrackingProperty<String>("First Install Date", PropertyScope.USER)

    object ReferralCampaign : TrackingProperty<String>("Referral Campaign", PropertyScope.USER)
    object ReferralMedium : TrackingProperty<String>("Referral Medium", PropertyScope.USER)
    object ReferralSource : TrackingProperty<String>("Referral Source", PropertyScope.USER)

    /**
     * Rankings are sent as three separate properties rather than one array.
     */
    object MostPlayedArtist1 : TrackingProperty<String>("Most Played Artist #1", PropertyScope.USER)
    object MostPlayedArtist2 : TrackingProperty<String>("Most Played Artist #2", PropertyScope.USER)
    object MostPlayedArtist3 : TrackingProperty<String>("Most Played Artist #3", PropertyScope.USER)
    object MostPlayedPlaylist1 : TrackingProperty<String>("Most Played Playlist #1", PropertyScope.USER)
    object MostPlayedPlaylist2 : TrackingProperty<String>("Most Played Playlist #2", PropertyScope.USER)
    object MostPlayedPlaylist3 : TrackingProperty<String>("Most Played Playlist #3", PropertyScope.USER)

    /**
     * JSONArray values can be built from lists with toJsonArray.
     */
    object OnboardingContentInterests : TrackingProperty<JSONArray>("Onboarding Content Interests", PropertyScope.USER)
    object OnboardingAsmrPreferences : TrackingProperty<JSONArray>("Onboarding ASMR Preferences", PropertyScope.USER)

    object NumberOfLikedVideos : TrackingProperty<Int>("Number of Liked Videos", PropertyScope.BOTH)
    object NumberOfDownloadedVideos : TrackingProperty<Int>("Number of Downloaded Videos", PropertyScope.BOTH)
    /**
     * This is a Long, unlike the Int counts around it.
     */
    object NumberOfVideosPlayed : TrackingProperty<Long>("Number of Videos Played", PropertyScope.BOTH)

}
