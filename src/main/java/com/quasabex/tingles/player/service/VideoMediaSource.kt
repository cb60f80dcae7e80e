/*
 * Wraps a single child ExoPlayer media source that is chosen only after the video's download state
 * and info load asynchronously. Preparation asks the download repository for a local file, then
 * loads VideoInfo and picks a source kind. On the preparing thread's looper, it installs that
 * source as activeSource and prepares it as a child. Period creation and release forward to
 * activeSource. A load failure is held in pendingError and raised when the player polls for
 * refresh errors; releasing disposes the in-flight load.
 */
package com.quasabex.tingles.player.service

import android.net.Uri
import android.os.Handler
import android.support.v4.media.MediaDescriptionCompat
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.repositories.DownloadRepository
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.player.models.VideoInfo
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.CompositeMediaSource
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.IOException

class VideoMediaSource(
    val video: VideoData,
    private val mediaDescription: MediaDescriptionCompat,
    private val downloadsRepository: DownloadRepository,
    private val videoInfoProvider: VideoInfoLoader,
    private val dataSourceFactory: DataSource.Factory
) : CompositeMediaSource<Void>() {

    /**
     * Holds the in-flight load. It is disposed on re-preparation and on release, so a stale result
     * is not delivered.
     */
    private var loadSubscription: Disposable? = null
    /**
     * Null until the load succeeds; until then createPeriod returns null and releasePeriod does
     * nothing.
     */
    private var activeSource: MediaSource? = null
    private var pendingError: Throwable? = null

    /**
     * Calls ensurePlayable on each loaded info. If that throws, the chain fails and the error ends
     * up in pendingError.
     */
    private object VideoInfoConsumer : Consumer<VideoInfo> {
        override fun accept(info: VideoInfo) {
            info.ensurePlayable()
        }
    }

    /**
     * Builds from an already parsed manifest, so the manifest data source factory, the second
     * argument, is passed as null.
     */
    private fun buildDashSource(dashManifest: DashManifest, metadata: Any?): MediaSource =
        DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), null)
            .setTag(metadata)
            .createMediaSource(dashManifest)

    /**
     * Reads the local file straight from disk and does not use the injected data source factory.
     */
    private fun buildFileSource(localFile: File, metadata: Any?): MediaSource =
        FileDataSourceFactory()
            .let { ProgressiveMediaSource.Factory(it, DefaultExtractorsFactory()) }
            .setTag(metadata)
            .createMediaSource(Uri.fromFile(localFile))

    /**
     * The content type comes from the last path segment: a segment ending in .mpd gives TYPE_DASH,
     * and an .mp4 file gives TYPE_OTHER. Any other type, or a null uri, reaches the throw.
     */
    private fun buildUriSource(uri: Uri?, metadata: Any?): MediaSource {
        val type =
            uri?.let { Util.inferContentType(it.lastPathSegment!!) }
        val factory = when(type) {
            C.TYPE_DASH ->
                DashMediaSource.Factory(dataSourceFactory).setTag(metadata)
            C.TYPE_OTHER ->
                ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory()).setTag(metadata)
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
        return factory.createMediaSource(uri)
    }

    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod? =
        activeSource?.createPeriod(id, allocator, startPositionUs)

    @Throws(IOException::class)
    override fun maybeThrowSourceInfoRefreshError() {
        super.maybeThrowSourceInfoRefreshError()
        // Rethrows a failure from loading the video info once, then clears it
        pendingError?.let {
            pendingError = null
            throw it
        }
    }

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        activeSource?.releasePeriod(mediaPeriod)
    }

    override fun releaseSourceInternal() {
        loadSubscription?.dispose()
        loadSubscription = null
        super.releaseSourceInternal()
    }

    /**
     * With a single child, child period IDs pass through unchanged.
     */
    override fun getMediaPeriodIdForChildMediaPeriodId(id: Void?, mediaPeriodId: MediaSource.MediaPeriodId) =
        mediaPeriodId

    /**
     * The child's timeline becomes this source's timeline as it is.
     */
    override fun onChildSourceInfoRefreshed(startId: Void?, mediaSource: MediaSource?, timeline: Timeline?) =
        refreshSourceInfo(timeline)

    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
        super.prepareSourceInternal(mediaTransferListener)
        // Handler() binds to the looper of the thread running preparation, so the load result is
        // delivered back on that thread.
        val handler = Handler()
        loadSubscription?.dispose()
        // localFile.value may be null, and then loadVideoInfo has no local fallback.
        loadSubscription = downloadsRepository.downloadFile(video.uuid)
            .flatMap { localFile ->
                videoInfoProvider.loadVideoInfo(video.uuid, localFile.value)
            }
            .doOnSuccess(VideoInfoConsumer)
            .map { videoInfo ->
                Logger.log2.d(videoInfo.toString())
                // Local file first, then the stream URI, then the DASH manifest, else the MP4 URI
                var result = videoInfo.localFile?.let {
                    buildFileSource(it, mediaDescription)
                }
                if (result == null) {
                    result = videoInfo.dashUri?.let {
                        buildUriSource(it, mediaDescription)
                    }
                }
                if (result == null) {
                    result = videoInfo.dashManifest?.let {
                        buildDashSource(it, mediaDescription)
                    }
                }
                // If none of the three gave a source, the MP4 URI is used. When it is null or of
                // an unsupported type, buildUriSource throws inside map, and the error goes to
                // pendingError.
                return@map result ?: buildUriSource(videoInfo.mp4Uri, mediaDescription)
            }
            .observeOn(AndroidSchedulers.from(handler.looper))
            .subscribe(
                {
                    // activeSource is set before the child is prepared, so period calls triggered
                    // by preparation can forward to it.
                    activeSource = it
                    prepareChildSource(null, activeSource)
                }, {
                    // The error is stored rather than thrown, so maybeThrowSourceInfoRefreshError
                    // can raise it at the player's next check.
                    pendingError = it
                })
    }
}
