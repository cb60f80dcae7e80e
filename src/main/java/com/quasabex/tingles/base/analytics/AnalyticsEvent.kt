/*
 * Models each analytics event the app can report as a subclass of one sealed class that fixes an
 * event name and builds a property map at construction time. Callers pass domain objects or plain
 * values, and each subclass turns them into entries keyed by AnalyticsProperty, so consumers only
 * need to read name and properties. The video events all pull the same core fields (uuid, original
 * flag, aspect ratio, artist uuid) from VideoData, then add context such as screen, liked or
 * downloaded state. The two account events also expose a user object as a public property that is
 * not copied into the map.
 */
package com.quasabex.tingles.base.analytics

import com.quasabex.tingles.base.analytics2.ActionSource
import com.quasabex.tingles.base.analytics2.AnalyticsProperty
import com.quasabex.tingles.base.analytics2.AspectRatio
import com.quasabex.tingles.base.analytics2.PlayerLayout
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.cloud.TinglesUser
import com.google.firebase.auth.FirebaseUser
import java.util.Locale

/**
 * properties defaults to a new, empty HashMap for each instance, since Kotlin evaluates a default
 * argument on every call. The map is mutable and public, so any holder of the event can add or
 * replace entries after construction. Values are nullable, and a key whose value is null is still
 * present in the map.
 */
sealed class AnalyticsEvent(val name: String, val properties: HashMap<AnalyticsProperty, Any?> = hashMapOf()) {

    /**
     * Stores the screen's name string rather than the Screen object itself.
     */
    class ScreenOpened(screen: Screen) : AnalyticsEvent(
        name = "Screen Opened",
        properties = hashMapOf(
            AnalyticsProperty.SCREEN to screen.name
        )
    )

    /**
     * Lowercasing with Locale.ENGLISH keeps the result independent of the device's default locale,
     * so "Rain ASMR" becomes "rain asmr" on every device.
     */
    class SearchPerformed(searchTerm: String) : AnalyticsEvent(
        name = "Search Performed",
        properties = hashMapOf(
            AnalyticsProperty.TERM to searchTerm.toLowerCase(Locale.ENGLISH)
        )
    )


    /**
     * These marker events carry only a name, and their properties stay as the empty default map.
     */
    class AppInstalled : AnalyticsEvent("App Installed")
    class AppReinstalled : AnalyticsEvent("App Reinstalled")
    class AppOpened : AnalyticsEvent("App Opened")
    class SessionStarted : AnalyticsEvent("Session Started")

    /**
     * Every optional argument defaults to null, and all six keys are always written even when
     * their values are null. A notification that opens a playlist therefore yields ARTIST, VIDEO
     * and PROMO_CODE keys mapped to null. DEEP_LINK_TYPE stores the ActionSource's value, not the
     * ActionSource itself.
     */
    class NotificationOpened(
        campaign: String?,
        deeplinkType: ActionSource,
        playlist: String? = null,
        artist: String? = null,
        video: String? = null,
        promoCode: String? = null
    ) : AnalyticsEvent(
        name = "Notification Opened",
        properties = hashMapOf(
            AnalyticsProperty.NOTIFICATION_CAMPAIGN to campaign,
            AnalyticsProperty.DEEP_LINK_TYPE to deeplinkType.value,
            AnalyticsProperty.PLAYLIST to playlist,
            AnalyticsProperty.ARTIST to artist,
            AnalyticsProperty.VIDEO to video,
            AnalyticsProperty.PROMO_CODE to promoCode
        )
    )

    /**
     * Holds the same entries as NotificationOpened except that NOTIFICATION_CAMPAIGN is absent as
     * a key, rather than present with a null value.
     */
    class DeepLinkOpened(
        deeplinkType: ActionSource,
        playlist: String? = null,
        artist: String? = null,
        video: String? = null,
        promoCode: String? = null
    ) : AnalyticsEvent(
        name = "Deep Link Opened",
        properties = hashMapOf(
            AnalyticsProperty.DEEP_LINK_TYPE to deeplinkType.value,
            AnalyticsProperty.PLAYLIST to playlist,
            AnalyticsProperty.ARTIST to artist,
            AnalyticsProperty.VIDEO to video,
            AnalyticsProperty.PROMO_CODE to promoCode
        )
    )

    /**
     * VIDEO_RATIO is found by passing the video's isSquareRatio flag to AspectRatio.fromValue and
     * storing that result's value. screen is nullable here, so SCREEN maps to null when no screen
     * is given. DISCOVERY_SOURCE comes from video.trackingTitle, not from a caller argument.
     */
    class VideoPlayed(
        video: VideoData,
        downloaded: Boolean,
        liked: Boolean,
        sleepTimer: String,
        screen: Screen?,
        playlist: String?
    ) : AnalyticsEvent(
        name = "Video Played",
        properties = hashMapOf(
            AnalyticsProperty.VIDEO to video.uuid,
            AnalyticsProperty.TINGLES_ORIGINAL to video.isTinglesOriginal,
            AnalyticsProperty.VIDEO_RATIO to AspectRatio.fromValue(video.playbackConfig.isSquareRatio).value,
            AnalyticsProperty.ARTIST to video.artist.uuid,
            AnalyticsProperty.PLAYLIST to playlist,
            AnalyticsProperty.SCREEN to screen?.name,
            AnalyticsProperty.DISCOVERY_SOURCE to video.trackingTitle,
            AnalyticsProperty.SLEEP_TIMER to sleepTimer,
            AnalyticsProperty.LIKED to liked,
            AnalyticsProperty.DOWNLOADED to downloaded
        )
    )

    /**
     * startTimestamp, endTimestamp and duration are stored as passed, and nothing here derives one
     * from the others. PLAYBACK_MODE holds the PlayerLayout's value.
     */
    class VideoTimeLogged(
        video: VideoData,
        playbackMode: PlayerLayout,
        downloaded: Boolean,
        liked: Boolean,
        sleepTimer: String,
        startTimestamp: Long,
        endTimestamp: Long,
        duration: Long
    ) : AnalyticsEvent(
        name = "Video Time Logged",
        properties = hashMapOf(
            AnalyticsProperty.VIDEO to video.uuid,
            AnalyticsProperty.TINGLES_ORIGINAL to video.isTinglesOriginal,
            AnalyticsProperty.VIDEO_RATIO to AspectRatio.fromValue(video.playbackConfig.isSquareRatio).value,
            AnalyticsProperty.ARTIST to video.artist.uuid,
            AnalyticsProperty.DURATION to duration,
            AnalyticsProperty.START_TIMESTAMP to startTimestamp,
            AnalyticsProperty.END_TIMESTAMP to endTimestamp,
            AnalyticsProperty.SLEEP_TIMER to sleepTimer,
            AnalyticsProperty.PLAYBACK_MODE to playbackMode.value,
            AnalyticsProperty.LIKED to liked,
            AnalyticsProperty.DOWNLOADED to downloaded
        )
    )

    /**
     * Holds the same video fields as VideoTimeLogged minus the timestamps, plus the count of
     * videos played, stored as a boxed Int.
     */
    class PlaybackEnded(
        video: VideoData,
        playbackMode: PlayerLayout,
        downloaded: Boolean,
        liked: Boolean,
        sleepTimer: String,
        duration: Long,
        numberOfVideosPlayed: Int
    ) : AnalyticsEvent(
        name = "Playback Ended",
        properties = hashMapOf(
            AnalyticsProperty.NUMBER_OF_VIDEOS_PLAYED to numberOfVideosPlayed,
            AnalyticsProperty.VIDEO to video.uuid,
            AnalyticsProperty.TINGLES_ORIGINAL to video.isTinglesOriginal,
            AnalyticsProperty.VIDEO_RATIO to AspectRatio.fromValue(video.playbackConfig.isSquareRatio).value,
            AnalyticsProperty.ARTIST to video.artist.uuid,
            AnalyticsProperty.SLEEP_TIMER to sleepTimer,
            AnalyticsProperty.DURATION to duration,
            AnalyticsProperty.PLAYBACK_MODE to playbackMode.value,
            AnalyticsProperty.LIKED to liked,
            AnalyticsProperty.DOWNLOADED to downloaded
        )
    )


    /**
     * Carries no properties, only the event name.
     */
    class FellAsleep : AnalyticsEvent("Fell Asleep")

    /**
     * discoverySource may be null, and the DISCOVERY_SOURCE key is then kept with a null value.
     */
    class ArtistViewed(artist: ArtistData, screen: Screen, discoverySource: String?) : AnalyticsEvent(
        name = "Artist Viewed",
        properties = hashMapOf(
            AnalyticsProperty.ARTIST to artist.uuid,
            AnalyticsProperty.SCREEN to screen.name,
            AnalyticsProperty.DISCOVERY_SOURCE to discoverySource
        )
    )

    /**
     * Records only the artist uuid and the screen name.
     */
    class ArtistPreviewPlayed(artist: ArtistData, screen: Screen) : AnalyticsEvent(
        name = "Artist Preview Played",
        properties = hashMapOf(
            AnalyticsProperty.ARTIST to artist.uuid,
            AnalyticsProperty.SCREEN to screen.name
        )
    )

    /**
     * Holds the playlist uuid in place of an artist uuid, alongside the same screen and
     * discovery-source keys as ArtistViewed.
     */
    class PlaylistOpened(playlist: PlaylistData, screen: Screen, discoverySource: String?) : AnalyticsEvent(
        name = "Playlist Opened",
        properties = hashMapOf(
            AnalyticsProperty.PLAYLIST to playlist.uuid,
            AnalyticsProperty.SCREEN to screen.name,
            AnalyticsProperty.DISCOVERY_SOURCE to discoverySource
        )
    )

    /**
     * VideoLiked and VideoUnliked build identical property sets, so only the event name tells them
     * apart.
     */
    class VideoLiked(video: VideoData, screen: Screen, downloaded: Boolean) : AnalyticsEvent(
        name = "Video Liked",
        properties = hashMapOf(
            AnalyticsProperty.VIDEO to video.uuid,
            AnalyticsProperty.TINGLES_ORIGINAL to video.isTinglesOriginal,
            AnalyticsProperty.VIDEO_RATIO to AspectRatio.fromValue(video.playbackConfig.isSquareRatio).value,
            AnalyticsProperty.ARTIST to video.artist.uuid,
            AnalyticsProperty.DOWNLOADED to downloaded,
            AnalyticsProperty.SCREEN to screen.name
        )
    )

    /**
     * Holds the same entries as VideoLiked, and only the event name differs.
     */
    class VideoUnliked(video: VideoData, screen: Screen, downloaded: Boolean) : AnalyticsEvent(
        name = "Video Unliked",
        properties = hashMapOf(
            AnalyticsProperty.VIDEO to video.uuid,
            AnalyticsProperty.TINGLES_ORIGINAL to video.isTinglesOriginal,
            AnalyticsProperty.VIDEO_RATIO to AspectRatio.fromValue(video.playbackConfig.isSquareRatio).value,
            AnalyticsProperty.ARTIST to video.artist.uuid,
            AnalyticsProperty.DOWNLOADED to downloaded,
            AnalyticsProperty.SCREEN to screen.name
        )
    )

    /**
     * Adds a LIKED entry to the VideoLiked set, since the video may be shared whether liked or
     * not.
     */
    class VideoShared(video: VideoData, screen: Screen, downloaded: Boolean, liked: Boolean) : AnalyticsEvent(
        name = "Video Shared",
        properties = hashMapOf(
            AnalyticsProperty.VIDEO to video.uuid,
            AnalyticsProperty.TINGLES_ORIGINAL to video.isTinglesOriginal,
            AnalyticsProperty.VIDEO_RATIO to AspectRatio.fromValue(video.playbackConfig.isSquareRatio).value,
            AnalyticsProperty.ARTIST to video.artist.uuid,
            AnalyticsProperty.LIKED to liked,
            AnalyticsProperty.DOWNLOADED to downloaded,
            AnalyticsProperty.SCREEN to screen.name
        )
    )

    /**
     * Holds the same two keys as ArtistPreviewPlayed.
     */
    class ArtistShared(artist: ArtistData, screen: Screen) : AnalyticsEvent(
        name = "Artist Shared",
        properties = hashMapOf(
            AnalyticsProperty.ARTIST to artist.uuid,
            AnalyticsProperty.SCREEN to screen.name
        )
    )

    /**
     * Only the screen the share started from is recorded.
     */
    class AppShared(screen: Screen) : AnalyticsEvent(
        name = "App Shared",
        properties = hashMapOf(
            AnalyticsProperty.SCREEN to screen.name
        )
    )

    /**
     * discoverySource is nullable and is stored as null when not given.
     */
    class PremiumDiscovered(screen: Screen, discoverySource: String?) : AnalyticsEvent(
        name = "Premium Discovered",
        properties = hashMapOf(
            AnalyticsProperty.SCREEN to screen.name,
            AnalyticsProperty.DISCOVERY_SOURCE to discoverySource
        )
    )

    /**
     * A null error is kept as null here, unlike PurchaseErrored, which substitutes "Unknown".
     */
    class PromoCodeErrored(promoCode: String, error: String?) : AnalyticsEvent(
        name = "Promo Code Errored",
        properties = hashMapOf(
            AnalyticsProperty.PROMO_CODE to promoCode,
            AnalyticsProperty.ERROR to error
        )
    )

    /**
     * Uses the same SLEEP_TIMER key that the playback events fill from their sleepTimer argument.
     */
    class SleepTimerChanged(trackingValue: String) : AnalyticsEvent(
        name = "Sleep Timer Changed",
        properties = hashMapOf(
            AnalyticsProperty.SLEEP_TIMER to trackingValue
        )
    )

    /**
     * Has no properties.
     */
    class SleepTimerEnded : AnalyticsEvent("Sleep Timer Ended")

    /**
     * Holds the core video fields plus liked state and screen.
     */
    class VideoDownloaded(video: VideoData, screen: Screen, liked: Boolean) : AnalyticsEvent(
        name = "Video Downloaded",
        properties = hashMapOf(
            AnalyticsProperty.VIDEO to video.uuid,
            AnalyticsProperty.TINGLES_ORIGINAL to video.isTinglesOriginal,
            AnalyticsProperty.VIDEO_RATIO to AspectRatio.fromValue(video.playbackConfig.isSquareRatio).value,
            AnalyticsProperty.ARTIST to video.artist.uuid,
            AnalyticsProperty.LIKED to liked,
            AnalyticsProperty.SCREEN to screen.name
        )
    )

    /**
     * Has no SCREEN key, unlike the other download events. error is stored as given, null
     * included.
     */
    class VideoDownloadErrored(video: VideoData, error: String?, liked: Boolean) : AnalyticsEvent(
        name = "Video Download Errored",
        properties = hashMapOf(
            AnalyticsProperty.VIDEO to video.uuid,
            AnalyticsProperty.TINGLES_ORIGINAL to video.isTinglesOriginal,
            AnalyticsProperty.VIDEO_RATIO to AspectRatio.fromValue(video.playbackConfig.isSquareRatio).value,
            AnalyticsProperty.ARTIST to video.artist.uuid,
            AnalyticsProperty.LIKED to liked,
            AnalyticsProperty.ERROR to error
        )
    )

    /**
     * Holds the same keys as VideoDownloaded.
     */
    class VideoDownloadRemoved(video: VideoData, screen: Screen, liked: Boolean) : AnalyticsEvent(
        name = "Video Download Removed",
        properties = hashMapOf(
            AnalyticsProperty.VIDEO to video.uuid,
            AnalyticsProperty.TINGLES_ORIGINAL to video.isTinglesOriginal,
            AnalyticsProperty.VIDEO_RATIO to AspectRatio.fromValue(video.playbackConfig.isSquareRatio).value,
            AnalyticsProperty.ARTIST to video.artist.uuid,
            AnalyticsProperty.LIKED to liked,
            AnalyticsProperty.SCREEN to screen.name
        )
    )

    /**
     * firebaseUser is a public val and is not put into properties, so a consumer that needs the
     * user must read it from the event object. A null authenticationMethod becomes "Unknown".
     */
    class AccountSignedUp(val firebaseUser: FirebaseUser, authenticationMethod: String?) : AnalyticsEvent(
        name = "Account Signed Up",
        properties = hashMapOf(
            AnalyticsProperty.AUTHENTICATION_METHOD to (authenticationMethod ?: "Unknown")
        )
    )

    /**
     * tinglesUser is exposed the same way as firebaseUser in AccountSignedUp, outside the property
     * map, with the same "Unknown" fallback.
     */
    class AccountLoggedIn(val tinglesUser: TinglesUser, authenticationMethod: String?) : AnalyticsEvent(
        name = "Account Logged In",
        properties = hashMapOf(
            AnalyticsProperty.AUTHENTICATION_METHOD to (authenticationMethod ?: "Unknown")
        )
    )
    /**
     * Has no properties.
     */
    class AccountLoggedOut : AnalyticsEvent("Account Logged Out")

    /**
     * The name and map are passed positionally. A null error is replaced by "Unknown", so the
     * ERROR value is never null here.
     */
    class PurchaseErrored(error: String?) : AnalyticsEvent("Purchase Errored", hashMapOf(
        AnalyticsProperty.ERROR to (error ?: "Unknown")
    ))

    /**
     * Has no properties.
     */
    class AppReviewed : AnalyticsEvent("App Reviewed")

    /**
     * The empty companion object lets extension functions be declared on AnalyticsEvent.Companion
     * and called as AnalyticsEvent.something.
     */
    companion object
}
