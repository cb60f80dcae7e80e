/*
 * Keeps a local Room table of liked videos in step with a per-user Firebase node that maps video
 * uuids to like timestamps, and exposes liked state and liked lists as Rx streams. Local changes
 * from toggleLike and unlikeVideo are written to the DAO first and then mirrored remotely by
 * pushLikedEntries or pushLikedUuids. Lifecycle and auth events from the bus start and stop a
 * debounced listener on the remote node. When that listener sees a mismatch it enqueues a
 * background sync that runs performSync, which deletes, fetches and inserts local rows and prunes
 * the remote node. likedVideoUuids, kept current by the DAO id stream started in init, is the
 * local id list both sync paths compare against.
 */
package com.quasabex.tingles.base.repositories

import android.annotation.SuppressLint
import androidx.work.ListenableWorker
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.analytics2.VideoSource
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.network.AuthState
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.storage.TinglesFirebaseDatabase
import com.quasabex.tingles.base.tasks.SyncScheduler
import com.quasabex.tingles.base.utils.firebase.RxFirebaseDatabase
import com.quasabex.tingles.base.viewmodels.VideoResponseMapper
import com.quasabex.tingles.data.mapper.EntityToVideoMapper
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper
import com.quasabex.tingles.data.mapper.VideoToEntityMapper
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.room.dao.LikedVideoDao
import com.quasabex.tingles.data.persistent.room.entities.LikedVideoEntry
import com.quasabex.tingles.data.remote.TinglesApi
import com.quasabex.tingles.data.remote.payloads.UuidsPayload
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException
import java.util.concurrent.TimeUnit
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LikedVideosRepository @Inject constructor(private val appBus: AppBus,
                            private val tinglesApi: Lazy<TinglesApi>,
                            private val likedVideosDao: LikedVideoDao,
                            private val monetizationRepository: MonetizationRepository,
                            private val downloadedVideosRepository: Lazy<DownloadRepository>,
                            private val localTasksManager: SyncScheduler,
                            private val videoEntryMapper: EntityToVideoMapper,
                            private val videoDataToEntryMapper: VideoToEntityMapper,
                            private val videoResponseMapper: VideoResponseMapper,
                            private val paginatedModuleMapper: PaginatedModuleMapper
) {

    /**
     * Holds the single remote listener; startRemoteSync disposes the old one before replacing it,
     * so listeners never stack up.
     */
    private var syncDisposable: Disposable? = null

    /**
     * For a non-premium user, index 3 and later get true as the second argument and indexes 0 to 2
     * get false; premium users get false at every index.
     */
    private val entryToVideoMapper: (Int, LikedVideoEntry) -> VideoData = { position, item ->
        videoEntryMapper.toVideo(item.video, !monetizationRepository.isPremium() && position >= 3, VideoSource.likedVideos())
    }

    /**
     * Replaced on each emission of the DAO id stream, then read by startRemoteSync and performSync
     * as the current local ids.
     */
    lateinit var likedVideoUuids: List<String>

    init {
        // Registration routes the two @Subscribe handlers' lifecycle and auth events here.
        appBus.register(this)

        // Cache the liked uuids:
        likedVideosDao.observeIds().subscribe { probablyLikedIds ->
            likedVideoUuids = probablyLikedIds
        }
    }

    /**
     * Returns null when no user is signed in, which callers treat as nothing to sync. Children are
     * ordered by their timestamp values and then reversed, so values 10, 30, 20 come out as 30,
     * 20, 10, newest first; every value event re-emits the whole list.
     */
    private fun fetchRemoteLikes(): Flowable<List<DataSnapshot>>? {
        return FirebaseAuth.getInstance().currentUser?.let {
            TinglesFirebaseDatabase.likedVideosRef(it).orderByValue().let { query ->
                RxFirebaseDatabase.observeValueEvents(query).map { it.children.reversed().toList() }
            }
        }
    }

    /**
     * A count of 1 maps to true and 0 to false; the query runs on the io scheduler.
     */
    fun isVideoLiked(videoUuid: String): Single<Boolean> =
        likedVideosDao.observeCount(videoUuid)
            .subscribeOn(Schedulers.io())
            .map { it > 0 }

    /**
     * Re-emits whenever the matching rows change; true when at least one row exists.
     */
    fun observeVideoLiked(videoUuid: String): Flowable<Boolean> =
        likedVideosDao.observeById(videoUuid)
            .map { it.firstOrNull() != null }


    // Re-maps the entries whenever the premium state changes
    fun getLikedVideos(): Observable<List<VideoData>> =
        Observable.combineLatest(likedVideosDao.observeAll().toObservable(),
                monetizationRepository.observeIsPremium(),
                BiFunction { list: List<LikedVideoEntry>, _: Boolean -> list })
            .map { it.mapIndexed { index, likedVideo ->  entryToVideoMapper.invoke(index, likedVideo)}}

    /**
     * Only start and stop events matter; other lifecycle events are ignored.
     */
    @Subscribe fun on(event: LifecycleManager.AppLifecycleEvent) {
        when (event) {
            is LifecycleManager.AppLifecycleEvent.StartedEvent -> startRemoteSync()
            is LifecycleManager.AppLifecycleEvent.StoppedEvent -> stopRemoteSync()
            else -> {}
        }
    }

    private fun startRemoteSync() {
        syncDisposable?.dispose()
        // The 2-second debounce collapses bursts of remote changes, including this repository's
        // own pushes, into one check. With no signed-in user the safe-call chain leaves
        // syncDisposable null.
        syncDisposable = fetchRemoteLikes()?.debounce(2, TimeUnit.SECONDS)?.subscribe(
            { result ->
                val remoteIds = result.map { it.key as String }

                // List equality also compares order, so identical ids in a different order still
                // trigger a sync. More than 200 local ids also triggers one, even when the lists
                // match.
                if (likedVideoUuids != remoteIds || likedVideoUuids.size > FREE_LIKES_COUNT) {
                    localTasksManager.enqueueSync()
                }
            }, { Logger.e(it, "Error reading likedVideos.") })
    }

    private fun stopRemoteSync() {
        syncDisposable?.dispose()
    }

    /**
     * The remote removal runs only after the local delete completes, and only if the caller
     * subscribes.
     */
    fun unlikeVideo(videoUuid: String): Completable =
        likedVideosDao.deleteById(videoUuid)
                .doOnComplete { pushLikedUuids(listOf(videoUuid)) }

    /**
     * Reconciles the local likes with the remote ones, blocking the calling thread.
     */
    fun performSync(): ListenableWorker.Result {
        // Blocks until the first value event arrives. With no signed-in user it reports success
        // without doing any work.
        val remoteLikes = fetchRemoteLikes()?.blockingFirst()
            ?: return ListenableWorker.Result.success()

        // Because the list is newest first, everything past the 200 newest is outdated. For
        // example, 250 remote likes give 50 outdated uuids, which are removed remotely at the end.
        val outdatedUuids = remoteLikes.drop(FREE_LIKES_COUNT).map { it.key!! }
        // Maps each kept uuid to its like timestamp, which is later used to date newly inserted
        // rows.
        val remoteLikeDates = remoteLikes.take(FREE_LIKES_COUNT).associate { it.key!! to it.value as Long }
        val remoteUuids = remoteLikeDates.map { it.key }

        // For example, local [a, b] and remote [b, c] give removed [a] and new [c].
        val removedVideos = likedVideoUuids - remoteUuids
        val newVideos = remoteUuids - likedVideoUuids

        if (removedVideos.isNotEmpty()) {
            likedVideosDao.deleteByIds(*removedVideos.toTypedArray())
        }

        // One new id is fetched with getVideo. Several are fetched in one postVideoList call and
        // flattened from the mapped modules. No new ids leaves null.
        val newEntries: List<VideoData>? = when {
            newVideos.size == 1 -> try {
                listOf(videoResponseMapper.map(tinglesApi.get().getVideo(newVideos.first()).blockingGet(), null, null))
            } catch (e: HttpException) {
                // 410 (Gone) means the video no longer exists
                if (e.code() != 410) return ListenableWorker.Result.failure()
                // A 410 yields null, so the id counts as missing and is removed remotely. Any
                // other HTTP status fails the run after the local deletions have already happened.
                null
            }
            newVideos.size > 1 -> paginatedModuleMapper.mapItems(tinglesApi.get().postVideoList(UuidsPayload(newVideos)).blockingGet().items, null)
                .map { module -> module.items.filterIsInstance<VideoData>() }
                .flatten()
            else -> null
        }

        if (newEntries != null) {
            likedVideosDao.insertAll(newEntries.map {
                // Each row gets the remote like timestamp looked up by uuid, which keeps local and
                // remote dates equal.
                LikedVideoEntry(videoDataToEntryMapper.map(it), remoteLikeDates[it.uuid]!!)
            }).blockingAwait()
        }

        // Remote likes of videos that could not be loaded are removed along with the outdated ones
        val missingVideos = newVideos.filter { uuid -> newEntries?.find { it.uuid == uuid } == null }
        // For example, with 250 remote likes and one new uuid answering 410, 51 children are
        // removed.
        pushLikedUuids(missingVideos + outdatedUuids)

        return ListenableWorker.Result.success()
    }

    @SuppressLint("CheckResult")
    fun toggleLike(video: VideoData, screen: Screen): Single<Boolean> {
        val likedVideo = LikedVideoEntry(videoDataToEntryMapper.map(video))

        // The DAO toggle returns the new liked state. Wrapping it in Single.create defers it so it
        // runs on the io scheduler set below.
        val didMarkLiked = Single.create<Boolean> {
            it.onSuccess(likedVideosDao.toggleLike(likedVideo))
        }

        // The zip pairs the new liked state with the download flag, which is reported in the
        // analytics events. After a like the entry and its timestamp are written remotely, and
        // after an unlike the uuid is removed; callers receive only the liked state.
        return Single.zip(didMarkLiked, downloadedVideosRepository.get().isDownloaded(video.uuid),
                BiFunction { isLiked: Boolean, isDownloaded: Boolean -> Pair(isLiked, isDownloaded) })
            .subscribeOn(Schedulers.io())
            .doOnSuccess { (isLiked, isDownloaded) ->
                if (isLiked) {
                    appBus.post(AnalyticsEvent.VideoLiked(video, screen, isDownloaded))
                    pushLikedEntries(listOf(likedVideo))
                } else {
                    appBus.post(AnalyticsEvent.VideoUnliked(video, screen, isDownloaded))
                    pushLikedUuids(listOf(video.uuid))
                }
            }
            .map { (marked, _) -> marked}
    }

    @Subscribe fun on(event: AuthState) {
        when (event) {
            is AuthState.SignedIn -> if (event.signedIn) {
                // A real sign-in uploads the first 200 local rows, in DAO order, so likes made
                // before signing in reach the remote node. The listener starts only after this
                // upload.
                likedVideosDao.observeAll()
                        .take(1)
                        .subscribeOn(Schedulers.io())
                        // Pushing the data is performed on the main thread:
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it.isNotEmpty()) pushLikedEntries(it.take(FREE_LIKES_COUNT))

                            startRemoteSync()
                        }
            } else {
                // Otherwise the local table is cleared first, so the listener compares remote ids
                // against an empty local list.
                likedVideosDao.deleteAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { startRemoteSync() }
            }
            is AuthState.SignedOut -> {
                // Stops the listener, cancels any queued sync and clears the table, so no remote
                // work runs for the departed user.
                stopRemoteSync()

                localTasksManager.cancelSync()
                likedVideosDao.deleteAll().subscribeOn(Schedulers.io()).subscribe()
            }
        }
    }

    /**
     * Removes one child per uuid. This does nothing when no user is signed in.
     */
    private fun pushLikedUuids(videoUuids: List<String>) {
        FirebaseAuth.getInstance().currentUser?.let { authUser ->
            TinglesFirebaseDatabase.likedVideosRef(authUser).run {
                for (uuid in videoUuids) {
                    child(uuid).removeValue()
                }
            }
        }
    }

    private fun pushLikedEntries(entries: List<LikedVideoEntry>) {
        FirebaseAuth.getInstance().currentUser?.let { authUser ->
            TinglesFirebaseDatabase.likedVideosRef(authUser).run {
                for (entry in entries) {
                    // The stored value is the like timestamp, which is what fetchRemoteLikes
                    // orders by.
                    child(entry.id).setValue(entry.likedAt)
                }
            }
        }
    }

    companion object {
        /**
         * Caps how many likes are kept on both sides and how many are uploaded at sign-in.
         */
        private const val FREE_LIKES_COUNT = 200
    }

}
