/*
 * Manages offline video downloads, with their state kept in the Realm reached via index 2 and the
 * bytes stored as files named by video uuid. subscribeToDownload pushes every status from its
 * Realm-driven chain into downloadStatusRelay. downloadVideo merges that relay with stored state
 * for one video, and observeDownloadStatuses reduces it to Unit signals. writeVideoFile performs
 * the transfer, streaming an HTTP body to disk and reporting percent progress and completion
 * through an emitter as DownloadStatus values.
 */
package com.quasabex.tingles.core.repositories

import android.content.Context
import app.realm.RealmProvider
import app.realm.utils.RealmUtils
import com.quasabex.tingles.core.data.models.DownloadResource
import com.quasabex.tingles.core.downloads.DownloadItem
import com.quasabex.tingles.core.repositories.models.Video
import com.quasabex.tingles.core.services.AppBus
import com.quasabex.tingles.core.services.ModelTranslator
import com.quasabex.tingles.core.services.UrlProvider
import com.quasabex.tingles.core.services.models.VideoInfo
import com.quasabex.tingles.core.tracking.Screen
import com.quasabex.tingles.core.utils.DebugFlags
import com.quasabex.tingles.core.utils.TinglesLog
import com.google.android.exoplayer2.util.Util
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSink
import okio.BufferedSource
import okio.Okio
import java.io.File
import java.io.IOException

class DownloadedVideosRepository constructor(
        private val appBus: AppBus,
        private val realmProvider: RealmProvider,
        private val modelTranslator: ModelTranslator,
        private val urlProvider: UrlProvider,
        private val context: Context,
        private val client: OkHttpClient
) {

    /**
     * Shared hub for statuses from every download; downloadVideo and observeDownloadStatuses both
     * read from it.
     */
    private val downloadStatusRelay: c.e.c.c_2<DownloadStatus> = c.e.c.c_2.m()
    private var activeDownloads = hashMapOf<String, Disposable>()

    init {
        realmProvider.getRealm(2)
                .a(StartupRealmCleanup)

        if (DebugFlags.isInternalBuild()) {
            realmProvider.getRealm(2)
                    .a((DownloadedVideosObserver(this)))
        }
    }

    private fun subscribeToDownload(url: String): Disposable {
        // Each emitted status, whatever video it belongs to, is forwarded to downloadStatusRelay;
        // errors are only logged, and an error ends this subscription.
        return RealmUtils.observe(realmProvider, 2,
                DownloadFetchAction(this, url))
                .flatMap(DownloadProgressStart(this))
                .e(EmptyResultFilter)
                .flatMap(MarkDownloadingMapper(this))
                .a(DownloadFinishedStatus(this, url))
                .a(AndroidSchedulers.mainThread())
                .b(Schedulers.b())
                .subscribe(downloadStatusRelay::accept, TinglesLog::log)
    }

    fun observeDownloadStatuses(): Observable<Unit> {
        return downloadStatusRelay
                .a(RelayObservableFactory)
                .flatMap(::voidObservable)
    }

    fun getDownloadedFile(videoUuid: String): Observable<DownloadResource<File>> {
        return RealmUtils.observe(realmProvider, 2,
                DownloadedFileQuery(this, videoUuid))
    }

    fun removeDownload(video: Video): Observable<DownloadStatus> {
        return RealmUtils.observe(realmProvider, 2,
                RealmRemoveQuery(this, video))
                .b(RemoveDownloadMapper(this, video))
    }

    fun getDownloadedVideos(): Observable<DownloadItem> {
        return RealmUtils.observe(realmProvider, 2,
                RealmListQuery(this))
    }

    private fun getVideoFile(videoUuid: String): File {
        // mkdirs runs on every call, so the folder exists even if it was deleted.
        val videoDir = File(context.filesDir, "downloaded_vids").apply { mkdirs() }
        return File(videoDir, videoUuid)
    }

    fun downloadVideo(video: Video): Observable<DownloadStatus> {
        return Observable.merge(
                downloadStatusRelay.a(VideoStatusFactory(video)),
                RealmUtils.observe(realmProvider, 2,
                        RealmVideoEmitter(video))
        )
    }

    fun downloadForScreen(video: Video, screen: Screen): Observable<Video> {
        return RealmUtils.observe(realmProvider, 2, RealmVideoQuery(this, video))
                .b(DownloadScreenTracker(this, video, screen))
    }

    private fun downloadVideoWithRetry(
            video: Video,
            returnAll: Boolean = false
    ): Observable<DownloadStatus> {
        // returnAll selects getVideoStream with true instead of getVideoInfo; on error the stream
        // resumes with whatever RetryFunctionFactory supplies for the same arguments.
        return (if (returnAll) urlProvider.getVideoStream(video.uuid, video.sourceId, true)
        else urlProvider.getVideoInfo(video.uuid, video.sourceId))
                .b(ResponseMapper)
                .flatMap(RetryOnFailure(this, video, returnAll))
                .onErrorResumeNext(retry(returnAll, video))
    }

    private fun retry(returnAll: Boolean, video: Video): (Throwable) -> ObservableSource<out DownloadStatus> =
            RetryFunctionFactory(this, returnAll, video)

    private fun writeVideoFile(
            emitter: ObservableEmitter<DownloadStatus>,
            video: Video,
            response: VideoInfo
    ) {
        val request = Request.Builder()
                .url(response.url.toString())
                .build()

        // use closes the HTTP response whether the copy succeeds or throws.
        FirebasePerfOkHttpClient.execute(client.newCall(request)).use { httpResponse ->
            if (!httpResponse.isSuccessful) {
                // Only 404 and 409 are reported as NoInternetException; other failure codes become
                // IOException.
                if (httpResponse.code() == 404 || httpResponse.code() == 409) {
                    throw NoInternetException()
                } else {
                    throw IOException("Unexpected code $httpResponse")
                }
            }

            val file = getVideoFile(video.uuid)
            // Clears any earlier copy so the new body is written from byte zero.
            file.delete()
            var source: BufferedSource? = null
            var sink: BufferedSink? = null

            try {
                val body = httpResponse.body()
                // OkHttp reports -1 for an unknown length, so max may be -1 or 0.
                val max = body?.contentLength() ?: 0L
                source = body?.source()
                sink = Okio.buffer(Okio.sink(file))

                with(sink) {
                    var totalRead = 0L
                    var totalSent = 0L
                    var read: Long

                    do {
                        // -1 marks the end of the body, and also stands in when the source is
                        // null.
                        read = source?.read(this.buffer(), 8192) ?: -1L
                        if (read != -1L) {
                            // Checked once per chunk, so a disposed subscriber stops the transfer
                            // within one read, and the catch below deletes the partial file.
                            if (emitter.isDisposed) {
                                throw DownloadCanceledException()
                            }

                            // Moves full buffer segments to the file so memory does not grow with
                            // the download; the remainder is written by flush.
                            this.emitCompleteSegments()
                            totalRead += read

                            // With max 1,000,000 the first 8192 bytes give 819200 / 1,000,000 = 0,
                            // equal to totalSent, so nothing is sent; at 16384 bytes progress
                            // becomes 1 and Progress(uuid, 1) goes out. With no known length
                            // progress stays equal to totalSent, so no Progress is emitted.
                            val progress = if (max > 0L) ((100 * totalRead) / max) else totalSent
                            if (progress != totalSent) {
                                totalSent = progress
                                emitter.onNext(DownloadStatus.Progress(video.uuid, totalSent.toInt()))
                            }
                        }
                    } while (read != -1L)

                    this.flush()
                }
            } catch (e: Exception) {
                // Any failure, including cancellation, removes the incomplete file before
                // rethrowing.
                file.delete()
                throw e
            } finally {
                Util.closeQuietly(source)
                Util.closeQuietly(sink)
            }
        }

        // Emitted only after the body was fully written and the response closed.
        emitter.onNext(DownloadStatus.Finished(video.uuid))
    }

    companion object

    class DownloadCanceledException : Exception()
    class NoInternetException : Exception()

    sealed class DownloadStatus(val videoId: String) {
        class None(videoId: String) : DownloadStatus(videoId)
        /**
         * progress is a percent from 0 to 100 when sent by writeVideoFile.
         */
        class Progress(videoId: String, val progress: Int?) : DownloadStatus(videoId)
        class Queued(videoId: String) : DownloadStatus(videoId)
        class Finished(videoId: String) : DownloadStatus(videoId)
        class Failed(videoId: String, val error: Throwable) : DownloadStatus(videoId)
    }
}
