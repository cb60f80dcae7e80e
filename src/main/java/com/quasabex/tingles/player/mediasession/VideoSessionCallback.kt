package com.quasabex.tingles.player.mediasession

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.quasabex.tingles.base.analytics.TrackingPropertyEvent
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.preferences.TrackingPreferences
import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl
import com.quasabex.tingles.player.service.PlayerService
import com.quasabex.tingles.player.service.VideoInfoLoader
import com.quasabex.tingles.player.service.VideoMediaSource
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.upstream.DataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Callback to process the MediaSession for the [PlayerService].
 *
 * This is where new [VideoData]s should be loaded in and played.
 */
internal class VideoSessionCallback constructor(
        /** A reference to the Service. */
        private val playerService: PlayerService,
        private val exoPlayer: SimpleExoPlayer,
        /** Data source factory handed to each [VideoMediaSource]. */
        private val dataSourceFactory: DataSource.Factory,
        /** Downloads repository handed to each [VideoMediaSource]. */
        private val downloadsRepository: DownloadedVideosRepositoryImpl,
        /** URL provider handed to each [VideoMediaSource]. */
        private val urlProvider: VideoInfoLoader,
        /** Receives the tracking and analytics events. */
        private val appBus: AppBus,
        /** Used to notify the history of played content. */
        private val historyStorage: VideoHistoryRepository
) : MediaSessionConnector.PlaybackPreparer {

    /** Disposable of the current video load. */
    private var loadDisposable: Disposable? = null
    /** Set while a video from [onPrepareFromMediaId] is being loaded. */
    private var loading = false
    /** Seek position requested for the video being loaded; negative when none was given. */
    private var pendingSeekPosition = -1L

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle) {
        // Without a video or screen the request is dropped before the dispose below, so any load
        // already running continues.
        val video = extras.getParcelable<VideoData>("extra.parcelable.video") ?: return
        // The default 0 applies only when the key is absent; playVideo always writes it, -1 unless
        // given.
        val seekPosition = extras.getLong("extra.parcelable.seek_position", 0)
        val screen = extras.getParcelable<Screen>("extra.parcelable.screen") ?: return

        // Cancel any running load.
        loadDisposable?.dispose()
        pendingSeekPosition = seekPosition
        // Cleared again by PlayVideoConsumer on success or by the error handler.
        loading = true

        // With no subscribeOn, the map runs on the calling thread; only delivery of the result
        // moves to the main thread.
        loadDisposable = Single.just(video)
                .map { v ->
                    val builder = buildMediaMetadata(v)
                    val session = builder.description
                    session.extras?.putAll(builder.bundle)
                    VideoMediaSource(v, session, downloadsRepository, urlProvider, dataSourceFactory)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlayVideoConsumer(video, screen, playWhenReady)) {
                    // On error nothing is played; only the loading flag is reset.
                    loading = false
                }
    }

    // All we support is playFromId for the local uuids.
    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle) {}

    /**
     * Other prepare paths do nothing; getSupportedPrepareActions advertises only the media id
     * actions.
     */
    override fun onPrepare(playWhenReady: Boolean) {}

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle) {}

    override fun onCommand(player: Player,
                           controlDispatcher: ControlDispatcher,
                           command: String,
                           extras: Bundle?,
                           cb: ResultReceiver?) = false

    override fun getSupportedPrepareActions() = PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    /**
     * Builds a MediaMetadataCompat according to the given [VideoData].
     *
     * @param that The VideoData that this metadata is for.
     * @return The MediaMetadataCompat for this video.
     */
    private fun buildMediaMetadata(that: VideoData): MediaMetadataCompat =
            MediaMetadataCompat.Builder().apply {
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, that.title)
                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, that.artist.name)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, that.title)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, that.artist.name)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, that.title)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, that.thumbnailImage)
                // The same status value 1 is set for every video, whatever its download state.
                putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, 1L)
            }.build()

    fun isLoading(): Boolean = loading

    /**
     * Disposing stops the consumer and error handler from running, so loading keeps its value;
     * callers reset it with setLoading.
     */
    fun cancelLoading() {
        loadDisposable?.dispose()
    }

    fun setLoading(newState: Boolean) {
        loading = newState
    }

    private inner class PlayVideoConsumer
    constructor(private val video: VideoData,
                private val screen: Screen,
                private val playWhenReady: Boolean) : Consumer<VideoMediaSource> {

        override fun accept(mediaSource: VideoMediaSource) {
            playerService.incrementEventCount()
            // Counted once per successful load, before the source reaches the player; the new
            // total is posted as a tracking property.
            TrackingPreferences.numberOfVideosPlayed++
            appBus.post(TrackingPropertyEvent(TrackingProperty.NumberOfVideosPlayed,
                    TrackingPreferences.numberOfVideosPlayed))

            playerService
                    .isLikedAndDownloaded(video.uuid)
                    .subscribe(TrackingResultConsumer())

            historyStorage.addVideoToHistory(video)
            exoPlayer.prepare(mediaSource)
            if (pendingSeekPosition >= 0) exoPlayer.seekTo(pendingSeekPosition)
            exoPlayer.playWhenReady = playWhenReady
            // Cleared only after the source is set, so isLoading stays true through player setup.
            loading = false
        }

        private inner class TrackingResultConsumer : Consumer<Pair<Boolean, Boolean>> {

            override fun accept(result: Pair<Boolean, Boolean>) {
                // The first element is taken as liked; VideoPlayed receives the second before the
                // first.
                val (liked, `in`) = result
                // Reports the played video together with its liked and downloaded state.
                appBus.post(AnalyticsEvent.VideoPlayed(video,
                        `in`,
                        liked,
                        playerService.sleepTimer.describe(),
                        screen,
                        video.playlistUuid))
            }
        }
    }
}
