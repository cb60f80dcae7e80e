/*
 * Keeps a local record of video plays and derives recommendations and history lists from it. Plays
 * are written to the Room DAO, and recordPlayback also mirrors the running total of a play to a
 * per-install Firebase node through storePlayHistory. The two scoring methods weight each stored
 * duration by its age and keep only keys whose score reaches 300, highest first;
 * getMostPlayedArtists builds on the artist ranking. The observe methods join a DAO stream with
 * the premium flag so that lists re-emit when premium status changes. Building an instance prunes
 * old entries and registers it on the app bus, where a sticky Loading event triggers a one-time
 * upload of older history.
 */
package com.quasabex.tingles.base.repositories

import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.network.NetworkState.Loading
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.storage.FirebaseRefs
import com.quasabex.tingles.data.mapper.EntityToArtistMapper
import com.quasabex.tingles.data.mapper.EntityToVideoMapper
import com.quasabex.tingles.data.mapper.VideoToEntityMapper
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.ItemPage
import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.cloud.PlayHistory
import com.quasabex.tingles.data.persistent.preferences.TrackingPreferences
import com.quasabex.tingles.data.persistent.room.dao.VideoPlaybackDao
import com.quasabex.tingles.data.persistent.room.entities.VideoPlaybackHistoryEntry
import com.quasabex.tingles.data.remote.functions.PrefixFunction
import com.quasabex.tingles.data.remote.functions.SortFunction
import com.quasabex.tingles.data.remote.modules.ItemType
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Both videoPlaybackHistoryDao and playbackHistoryDao are VideoPlaybackDao instances; only
 * applyMappingFunctions reads through playbackHistoryDao, and every other method uses
 * videoPlaybackHistoryDao.
 */
@Singleton
class VideoHistoryRepository @Inject constructor(
    private val videoPlaybackHistoryDao: VideoPlaybackDao,
    private val videoEntryToData: EntityToVideoMapper,
    private val artistEntryToData: EntityToArtistMapper,
    private val dataToEntry: VideoToEntityMapper,
    private val monetizationRepository: MonetizationRepository,
    private val playbackHistoryDao: VideoPlaybackDao,
    private val appBus: AppBus,
    private val tracking: Lazy<AnalyticsTracker>
) {

    init {
        // The cutoff is now minus 365 days, worked out once at construction; the delete runs on
        // the io scheduler and is not awaited, so construction does not block on it.
        videoPlaybackHistoryDao.deleteOlderThan(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(365))
            .subscribeOn(Schedulers.io())
            .subscribe()

        // Registration is what lets onEvent receive the Loading event.
        appBus.register(this)
    }

    /**
     * Each module runs its mapping functions in list order, so a prefix placed before a sort trims
     * the list before sorting; modules without functions pass through unchanged, and the total
     * count is kept as given.
     */
    fun applyMappingFunctions(data: ItemPage<ModuleData<Any>>): ItemPage<ModuleData<Any>> {
        val transformedList = data.items.map { moduleData ->
            val mappers = moduleData.mappingFunctions ?: return@map moduleData

            var items = moduleData.items
            for (mapper in mappers) {
                when (mapper) {
                    is PrefixFunction -> {
                        // Keeps the first params.items entries, e.g. 10 items with a prefix of 4
                        // leave the first 4.
                        items = items.take(mapper.params.items)
                    }

                    is SortFunction -> {
                        // Only a sort by "isSeen" on a VIDEO module does anything; any other
                        // SortFunction leaves the items as they are.
                        if (mapper.params.by == "isSeen" && moduleData.itemType == ItemType.VIDEO) {
                            // Once sorting goes ahead, items that are not VideoData are dropped
                            // from the result.
                            val videos = items.filterIsInstance<VideoData>()
                            val watchedVideos = playbackHistoryDao.getByIdsSync(videos.map { it.uuid }).associateBy { it.id }
                            // If none of the videos has a stored play, the loop moves on to the
                            // next mapper and the current order is kept.
                            if (watchedVideos.isEmpty()) continue

                            // Unwatched videos (0L) first, then the ones watched longest ago
                            items = videos.sortedBy { watchedVideos[it.uuid]?.playedAt ?: 0L }
                        }
                    }
                    else -> continue
                }
            }

            // copy keeps every other field of the module and swaps only the list.
            moduleData.copy(items = items)
        }
        return ItemPage(data.total, transformedList)
    }

    fun addVideoToHistory(videoData: VideoData) {
        val videoEntry = dataToEntry.map(videoData)
        // The stored entry keeps the video's playlistUuid, which the playlist ranking and
        // hasHistoryForPlaylist later read.
        videoPlaybackHistoryDao.insert(VideoPlaybackHistoryEntry(videoEntry, videoData.playlistUuid))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Does nothing unless a stored entry exists for the video, because the filter drops an empty
     * result; the first entry found is captured so the subscriber can read its earlier duration
     * and playedAt.
     */
    fun recordPlayback(videoData: VideoData, playedSeconds: Int) {
        var existingHistory: VideoPlaybackHistoryEntry? = null
        videoPlaybackHistoryDao.getByVideoId(videoData.uuid)
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .subscribeOn(Schedulers.io())
            .flatMapSingle { historyEntry ->
                existingHistory = historyEntry
                // Updates the entry that matches its original playedAt; the emitted number is the
                // count of rows changed.
                videoPlaybackHistoryDao.updatePlayback(videoData.uuid, historyEntry.playedAt, playedSeconds)
            }
            .subscribe { it ->
                // Only sync when exactly one local entry was updated
                if (it == 1) {
                    // The cloud duration is the stored duration plus this play, e.g. 120 stored
                    // plus 30 played gives 150.
                    val playHistory = PlayHistory(
                        videoData.uuid,
                        videoData.artist.uuid,
                        videoData.playlistUuid,
                        existingHistory!!.duration + playedSeconds
                    )
                    // playedAt becomes the cloud child key, so later updates to the same entry
                    // overwrite one node.
                    val playedAt = existingHistory!!.playedAt
                    storePlayHistory(playHistory, playedAt)
                }
            }
    }

    fun mostPlayedArtistUuids(): Single<List<String>> {
        val now = System.currentTimeMillis()
        // The cutoffs are fixed when the method is called, not when the Single is subscribed, so a
        // Single kept for later scores against the older time.
        val within3Days = now - TimeUnit.DAYS.toMillis(3)
        val within6Days = now - TimeUnit.DAYS.toMillis(6)
        val within15Days = now - TimeUnit.DAYS.toMillis(15)
        val within30Days = now - TimeUnit.DAYS.toMillis(30)

        // The trace spans from subscription to a successful result.
        val trace = FirebasePerformance.getInstance().newTrace("compute_most_played_artist")

        return videoPlaybackHistoryDao.observeAllSummaries()
            .doOnSubscribe { trace.start() }
            .map { playbackHistory ->
                val artistScores = mutableMapOf<String, Float>()
                // Scores add up per artist. For example, 200 s played 2 days ago plus 400 s played
                // 10 days ago gives 200 + 200 = 400, so that artist is kept, while 1000 s played
                // 40 days ago gives only 125.
                playbackHistory.forEach {
                    val entryScore = artistScores[it.artistUuid] ?: 0f
                    val newScore = when {
                        // The comparisons are strict, so a play exactly on a boundary falls into
                        // the lower weight.
                        it.playedAt > within3Days -> it.duration.toFloat()
                        it.playedAt > within6Days -> it.duration.toFloat() * 0.75f
                        it.playedAt > within15Days -> it.duration.toFloat() * 0.5f
                        it.playedAt > within30Days -> it.duration.toFloat() * 0.25f
                        else -> it.duration.toFloat() * 0.125f
                    }
                    artistScores[it.artistUuid] = entryScore + newScore
                }

                // Keys scoring under 300 are dropped, so the list can be empty.
                artistScores.entries
                    .filter { it.value >= 300 }
                    .sortedByDescending { it.value }
                    .map { it.key }
            }
            .doOnSuccess { trace.stop() }
    }

    /**
     * Fetches only the top limit uuids, then reorders the rows by their position in the ranking so
     * the result follows score order.
     */
    fun getMostPlayedArtists(limit: Int): Single<List<ArtistData>> {
        return mostPlayedArtistUuids()
            .flatMap { uuids ->
                videoPlaybackHistoryDao.getByIds(uuids.take(limit))
                    .map { artists -> artists.sortedBy { uuids.indexOf(it.uuid) } }
            }
            .map { it.map { artistEntryToData.map(it) } }
    }

    fun getMostPlayedPlaylistUuids(): Single<List<String>> {
        val now = System.currentTimeMillis()
        val within3Days = now - TimeUnit.DAYS.toMillis(3)
        val within6Days = now - TimeUnit.DAYS.toMillis(6)
        val within15Days = now - TimeUnit.DAYS.toMillis(15)
        val within30Days = now - TimeUnit.DAYS.toMillis(30)

        val trace = FirebasePerformance.getInstance().newTrace("compute_most_played_playlist")

        return videoPlaybackHistoryDao.observeAllEntries()
            .doOnSubscribe { trace.start() }
            .map { playbackHistory ->
                val playlistScore = mutableMapOf<String, Float>()
                playbackHistory.forEach {
                    // Entries without a playlist add nothing; otherwise the weights and the 300
                    // cut match the artist ranking.
                    val playlistUuid = it.playlistUuid ?: return@forEach
                    val entryScore = playlistScore[playlistUuid] ?: 0f
                    val newScore = when {
                        it.playedAt > within3Days -> it.duration.toFloat()
                        it.playedAt > within6Days -> it.duration.toFloat() * 0.75f
                        it.playedAt > within15Days -> it.duration.toFloat() * 0.5f
                        it.playedAt > within30Days -> it.duration.toFloat() * 0.25f
                        else -> it.duration.toFloat() * 0.125f
                    }
                    playlistScore[playlistUuid] = entryScore + newScore
                }

                playlistScore.entries
                    .filter { it.value >= 300 }
                    .sortedByDescending { it.value }
                    .map { it.key }
            }
            .doOnSuccess { trace.stop() }
    }

    /**
     * The Boolean from the premium stream only triggers a re-emission; the lock flag is read from
     * isPremium() at mapping time, and every item is locked for non-premium users.
     */
    fun observeHistory(limit: Int, trackingTitle: String, playlistUuid: String?): Flowable<List<VideoData>> {
        return Flowable.combineLatest(
            videoPlaybackHistoryDao.observePage(playlistUuid, limit),
            monetizationRepository.observeIsPremium().toFlowable(BackpressureStrategy.DROP).distinctUntilChanged(),
            BiFunction { history: List<VideoPlaybackHistoryEntry>, _: Boolean -> history }
        ).map { it.map { videoEntryToData.toVideo(it.video, monetizationRepository.isPremium().not(), trackingTitle) } }
    }

    /**
     * For non-premium users only indices below maxIndex stay unlocked. With the default of 1 only
     * index 0 is open, and with maxIndex 3 indices 0 to 2 are open.
     */
    fun observeRecentHistory(limit: Int, trackingTitle: String, playlistUuid: String? = null, maxIndex: Int = 1): Flowable<List<VideoData>> {
        return Flowable.combineLatest(
            videoPlaybackHistoryDao.observeFiltered(playlistUuid, limit),
            monetizationRepository.observeIsPremium().toFlowable(BackpressureStrategy.DROP).distinctUntilChanged(),
            BiFunction { history: List<VideoPlaybackHistoryEntry>, _: Boolean -> history }
        ).map { it.mapIndexed { index, it -> videoEntryToData.toVideo(it.video, (monetizationRepository.isPremium() || index <= maxIndex.dec()).not(), trackingTitle) } }
    }

    fun hasHistoryForPlaylist(playlistUuid: String): Single<Boolean> {
        // True as soon as one entry carries the playlist uuid.
        return videoPlaybackHistoryDao.countByPlaylistUuid(playlistUuid)
            .map { it > 0 }
    }

    /**
     * Writes under the install uuid at a child named by playedAt, so two writes with the same
     * playedAt replace each other.
     */
    private fun storePlayHistory(history: PlayHistory, playedAt: Long) {
        FirebaseRefs
            .playHistoryRef(tracking.get().installUuid)
            .child(playedAt.toString())
            .setValue(history)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: Loading) {
        // Removing the sticky event keeps it from being delivered again to later subscribers.
        appBus.removeStickyEvent(Loading::class.java)

        // One-time upload of the local play history
        if (TrackingPreferences.syncedOldPlayHistory.not() && tracking.get().getFirstAppBuildNumber() <= 880) {
            // Each summary is uploaded under its own playedAt key, and the flag is set only after
            // the loop, so an upload that does not finish runs again on the next Loading event.
            videoPlaybackHistoryDao.observeAllSummaries()
                .subscribeOn(Schedulers.io())
                .subscribe { it ->
                    it.forEach {
                        val playHistory = PlayHistory(
                            it.videoUuid,
                            it.artistUuid,
                            it.playlistUuid,
                            it.duration
                        )

                        storePlayHistory(playHistory, it.playedAt)
                    }
                    TrackingPreferences.syncedOldPlayHistory = true
                }
        } else {
            // Installs that are already synced or whose first build number is above 880 are marked
            // synced without any upload.
            TrackingPreferences.syncedOldPlayHistory = true
        }
    }

    fun countHistorySince(since: Long = 0): Single<Int> {
        // since is passed through unchanged and defaults to 0.
        return videoPlaybackHistoryDao.countSince(since)
    }
}
