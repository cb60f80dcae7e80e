package com.quasabex.tingles.base.analytics2

/**
 * Where a video was found, sent as the discovery source of analytics events. [name] also keys
 * the lists of the play history (e.g. an artist's recently played videos).
 */
sealed class VideoSource(val name: String) {
    object BranchSource : VideoSource("Branch Link")
    object DeepLinkSource : VideoSource("Deep Link")
    class RemoteNotificationSource(val campaign: String?) : VideoSource("Remote Notification")
    object LikedVideos : VideoSource("Liked Videos")
    object LikedRandomVideos : VideoSource("Liked Random Videos")
    object RecentVideos : VideoSource("Recent Videos")
    object RecentRandomVideos : VideoSource("Recent Random Videos")
    object DownloadedVideos : VideoSource("Downloaded Videos")
    object DownloadedRandomVideos : VideoSource("Downloaded Random Videos")
    object ArtistRecentlyPlayed : VideoSource("Artist Recently Played")
    object ArtistMostPlayed : VideoSource("Artist Most Played")

    override fun toString() = name

    companion object {
        fun likedVideos() = LikedVideos.name
        fun downloadedVideos() = DownloadedVideos.name
    }
}
