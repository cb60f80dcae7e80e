package com.quasabex.tingles.base.analytics2

/** The keys of the properties that analytics events carry. */
enum class AnalyticsProperty(val value: String) {
    ARTIST("Artist"),
    AUTHENTICATION_METHOD("Authentication Method"),
    DEEP_LINK_TYPE("Deep Link Type"),
    DISCOVERY_SOURCE("Discovery Source"),
    DOWNLOADED("Downloaded"),
    DURATION("Duration"),
    END_TIMESTAMP("End Timestamp"),
    ERROR("Error"),
    LIKED("Liked"),
    NOTIFICATION_CAMPAIGN("Notification Campaign"),
    NUMBER_OF_VIDEOS_PLAYED("Number Of Videos Played"),
    PLAYBACK_MODE("Playback Mode"),
    PLAYLIST("Playlist"),
    PROMO_CODE("Promo Code"),
    SCREEN("Screen"),
    SLEEP_TIMER("Sleep Timer"),
    START_TIMESTAMP("Start Timestamp"),
    TERM("Term"),
    TINGLES_ORIGINAL("Tingles Original"),
    VIDEO("Video"),
    VIDEO_RATIO("Video Ratio")
}

/** What a deep link or notification opens (tingles://artist|video|playlist|promo|open). */
enum class ActionSource(val value: String) {
    ARTIST("Artist"),
    VIDEO("Video"),
    PLAYLIST("Playlist"),
    PROMO("Promo"),
    OPEN("Open")
}

enum class AspectRatio(val value: String) {
    SQUARE("1:1"),
    WIDESCREEN("16:9");

    companion object {
        /** Videos are either square or widescreen. */
        fun fromValue(isSquareRatio: Boolean) = if (isSquareRatio) SQUARE else WIDESCREEN
    }
}

enum class ToggleState(val value: String) {
    ENABLED("Enabled"),
    DISABLED("Disabled")
}

/** The platform a user first installed the app on; [value] is what is stored and synced. */
enum class Platform(val value: String, val label: String) {
    ANDROID("android", "Android"),
    IOS("ios", "iOS");

    companion object {
        /** Any case matches; no or an unknown value is this app's platform, Android. */
        fun fromValue(value: String?) = values().find { it.value.equals(value, ignoreCase = true) } ?: ANDROID
    }
}
