/*
 * Implements both DownloadRepository and DownloadStore on a Room DAO of DownloadedVideoEntry rows,
 * converting rows into Download objects. Most reads use the injected DownloadEntryMapper, while
 * the list feed uses the inner mapper, where a row's position and premium status decide the ad
 * flag. Starting and deleting downloads go through VideoDownloadService. Each analytics event is
 * posted on the AppBus after a liked-state lookup on the IO scheduler. The store methods run on
 * the caller's thread, and saveDownload blocks until its insert completes.
 */
package com.quasabex.tingles.player.repositories

import android.annotation.SuppressLint
import android.content.Context
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.analytics2.VideoSource
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.repositories.DownloadRepository
import com.quasabex.tingles.base.repositories.LikedVideosRepository
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.data.mapper.EntityToVideoMapper
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.data.download.DownloadRequest
import com.quasabex.tingles.data.persistent.room.dao.VideoHistoryDao
import com.quasabex.tingles.data.persistent.room.entities.DownloadedVideoEntry
import com.quasabex.tingles.player.download.DownloadEntryMapper
import com.quasabex.tingles.player.download.DownloadStore
import com.quasabex.tingles.player.download.VideoDownloadService
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File

class DownloadedVideosRepositoryImpl(
    private val appBus: AppBus,
    private val downloadedVideosDao: VideoHistoryDao,
    private val context: Context,
    private val videoEntryToData: EntityToVideoMapper,
    private val likedVideosRepository: LikedVideosRepository,
    private val monetizationRepository: MonetizationRepository,
    private val downloadMapper: DownloadEntryMapper
) : DownloadRepository, DownloadStore {

    /**
     * Inner so it can read monetizationRepository and videoEntryToData from the enclosing
     * repository.
     */
    private inner class DownloadedVideoMapper {
        fun map(index: Int, from: DownloadedVideoEntry) : Download {
            // Example: for a non-premium user, entries at indices 0, 1 and 2 get no ad and every
            // index from 3 on does; premium users never get one.
            val shouldShowAd = !monetizationRepository.isPremium() && index >= 3
            val video = videoEntryToData.toVideo(from.video, shouldShowAd, VideoSource.DownloadedVideos.name)
            val request = DownloadRequest(video)
            val state = from.state
            val failureReason = from.failureReason
            val stopReason = from.stopReason
            val startTimeMs = from.startTimeMs
            val contentLength = from.contentLength
            val bytesDownloaded = from.bytesDownloaded
            // Progress is built from the downloaded byte count alone.
            val progress = Download.Progress(bytesDownloaded)
            return Download(request, state, startTimeMs, contentLength, stopReason, failureReason, progress)
        }
    }

    private val downloadedVideoMapper = DownloadedVideoMapper()

    /**
     * logError returns early on DownloadCanceledException, so cancellations are never reported as
     * errors.
     */
    class DownloadCanceledException : Exception()
    class NoInternetException : Exception()

    override fun isDownloaded(videoUuid: String): Single<Boolean> {
        // countById yields a row count; IsPositiveMapper maps 0 to false and any count of 1 or
        // more to true.
        return downloadedVideosDao.countById(videoUuid).map(IsPositiveMapper)
    }

    override fun downloadFile(videoUuid: String): Single<NullableVal<File>> {
        // The work runs at subscription time, on whatever scheduler the subscriber chooses, and
        // getDownload queries the DAO synchronously inside it.
        return Single.create(object : SingleOnSubscribe<NullableVal<File>> {
            override fun subscribe(emitter: SingleEmitter<NullableVal<File>>) {
                try {
                    val download = getDownload(videoUuid)
                    // Only a stored download in state 3 yields a file; a missing row or any other
                    // state emits an empty NullableVal rather than an error. Whether the file
                    // exists is not checked.
                    val result =  if (download != null && download.state == 3) {
                        downloadFileFor(videoUuid)
                    } else null
                    emitter.onSuccess(NullableVal(result))
                } catch (e: Exception) {
                    // DAO or mapper failures become onError instead of escaping subscribe.
                    emitter.onError(e)
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun logError(video: VideoData, throwable: Throwable) {
        if (throwable is DownloadCanceledException) return
        // The subscription is not kept, so the event is posted only once the liked lookup
        // finishes, on the IO thread.
        likedVideosRepository.isVideoLiked(video.uuid)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<Boolean> {
                override fun accept(isLiked: Boolean) {
                    appBus.post(
                        AnalyticsEvent.VideoDownloadErrored(
                            video,
                            throwable.message,
                            isLiked
                        )
                    )
                }
            })

    }

    override fun saveDownload(download: Download) {
        val entry = downloadMapper.map(download)
        // blockingAwait makes the insert synchronous, so the row is stored once this returns and
        // an insert error is thrown to the caller.
        downloadedVideosDao.insert(entry).blockingAwait()
    }

    override fun getDownloads(vararg states: Int): List<Download> {
        // Rows are converted with downloadMapper, unlike loadContentList, which uses the ad-aware
        // inner mapper.
        return downloadedVideosDao.getByStates(*states).map { downloadMapper.toDownload(it) }
    }

    override fun getDownload(uuid: String): Download? {
        // Null when no row matches the uuid.
        return downloadedVideosDao.getById(uuid)?.let { downloadMapper.toDownload(it) }
    }

    override fun removeDownload(uuid: String) {
        downloadedVideosDao.deleteById(uuid)
    }

    override fun setDownloadLimit(limit: Int) {
        TODO("not implemented")
    }

    override fun updateDownloadState(id: String, state: Int) {
        TODO("not implemented")
    }

    /**
     * The premium stream only triggers re-emission, because FirstValueCombiner keeps the entry
     * list and the map step reads isPremium again for each row. Nothing is emitted until both
     * sources have emitted once.
     */
    override fun loadContentList(): Observable<List<Download>> {
        // re-emits the list when the premium state changes, since the ad flag depends on it
        return Observable.combineLatest(
            downloadedVideosDao.observeAll().toObservable(),
            monetizationRepository.observeIsPremium().distinctUntilChanged(),
            FirstValueCombiner<List<DownloadedVideoEntry>, Boolean, List<DownloadedVideoEntry>>()
        ).map(object : Function<List<DownloadedVideoEntry>, List<Download>> {
            // The index is the row's position in the DAO's list, and it decides the ad flag in
            // DownloadedVideoMapper.
            override fun apply(it: List<DownloadedVideoEntry>) =
                it.mapIndexed { index, downloadedVideoEntry ->
                    downloadedVideoMapper.map(index, downloadedVideoEntry)
                }
        })
    }

    /**
     * The path is filesDir/downloaded_vids/<uuid>; mkdirs creates the folder when it is absent,
     * and its result is ignored.
     */
    private fun downloadFileFor(videoUuid: String): File =
        File(context.filesDir, "downloaded_vids").let { dir ->
            dir.mkdirs()
            File(dir, videoUuid)
        }

    override fun resetDownloads() {
        downloadedVideosDao.deleteAll()
    }

    override fun deleteAllDownloads() {
        downloadedVideosDao.removeExpired()
    }

    fun startDownload(video: VideoData, screen: Screen) {
        // The started event is requested before the service gets the new DownloadRequest, but it
        // is posted asynchronously once the liked lookup ends.
        publishDownloadStarted(video , screen)
        VideoDownloadService.addDownload(context, DownloadRequest(video), false)
    }

    /**
     * Emits on each change to the matching rows: an empty list maps to NullableVal.empty(),
     * otherwise only the first entry is used.
     */
    fun getDownloadForVideo(video: VideoData): Flowable<NullableVal<Download>> = downloadedVideosDao
        .observeById(video.uuid)
        .map(object : Function<List<DownloadedVideoEntry>, NullableVal<Download>> {
            override fun apply(it: List<DownloadedVideoEntry>): NullableVal<Download> {
                if (it.isEmpty()) {
                    return NullableVal.empty()
                }

                return NullableVal.of(downloadMapper.toDownload(it.first()))
            }
        })

    fun deleteDownload(video: VideoData, screen: Screen) {
        // The removal request goes to the service before the deleted event is requested; neither
        // step waits for the other.
        VideoDownloadService.removeDownload(context, video.uuid, false)
        publishDownloadDeleted(video, screen)
    }

    @SuppressLint("CheckResult")
    fun publishDownloadStarted(video: VideoData, screen: Screen) {
        likedVideosRepository.isVideoLiked(video.uuid)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<Boolean> {
                override fun accept(isLiked: Boolean) {
                    appBus.post(
                        AnalyticsEvent.VideoDownloaded(
                            video,
                            screen,
                            isLiked
                        )
                    )
                }
            })
    }

    @SuppressLint("CheckResult")
    fun publishDownloadDeleted(video: VideoData, screen: Screen) {
        likedVideosRepository.isVideoLiked(video.uuid)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<Boolean> {
                override fun accept(isLiked: Boolean) {
                    appBus.post(
                        AnalyticsEvent.VideoDownloadRemoved(
                            video,
                            screen,
                            isLiked
                        )
                    )
                }
            })
    }

    companion object {
        private object IsPositiveMapper : Function<Int, Boolean>{
            override fun apply(o: Int): Boolean = o > 0

        }


    }

    /**
     * Returns its first argument cast to R and drops the second, so R must be the same type as T1
     * for the cast to hold.
     */
    class FirstValueCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
        override fun apply(t1: T1, t2: T2): R {
            return t1 as R
        }
    }


}
