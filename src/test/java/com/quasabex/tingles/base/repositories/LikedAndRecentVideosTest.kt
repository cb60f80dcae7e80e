package com.quasabex.tingles.base.repositories

import android.app.Application
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.services.NetworkStateReceiver
import com.quasabex.tingles.base.storage.FirebaseRefs
import com.quasabex.tingles.base.tasks.SyncScheduler
import com.quasabex.tingles.base.tasks.worker.MapWorkerFactory
import com.quasabex.tingles.base.tasks.worker.WorkManagerInitializer
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.base.viewmodels.VideoResponseMapper
import com.quasabex.tingles.data.DatabaseModule
import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.data.mapper.*
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.CenterConfig
import com.quasabex.tingles.data.model.PlaybackConfig
import com.quasabex.tingles.data.model.VideoData
import com.chibatching.kotpref.Kotpref
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import androidx.work.WorkManager
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LikedAndRecentVideosTest {

    private val app = RuntimeEnvironment.getApplication()

    init {
        Kotpref.init(app)
        // The premium flag is observed on the main thread; let it arrive on the calling thread here.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    private val db = DatabaseModule().provideDatabase(app)
    private val appBus = AppBus()
    private val monetization = MonetizationRepository(LifecycleManager(app, NetworkStateReceiver(appBus), appBus), appBus)
    private val toVideo = EntityToVideoMapper(EntityToArtistMapper())
    private val toEntity = VideoToEntityMapper(ArtistToEntityMapper())

    private val center = CenterConfig(0.5f, 0.5f, 1f)
    private val video = VideoData("v1", null, "Rain", "https://img/v1.png", 600, false, false,
        ArtistData("a1", "Ann", "https://img/a1.png", "https://v/a1.mpd", null, null, null),
        null, null, null, PlaybackConfig(false, center, center))

    @After
    fun close() {
        RxAndroidPlugins.reset()
        FirebaseAuth.getInstance().signOut()
        // The database is left open: closing it can deadlock with Room's invalidation work on its disk thread.
    }

    private fun remoteLikes(): Set<String> {
        val user = FirebaseAuth.getInstance().currentUser!!
        return Single.create<DataSnapshot> { e ->
            FirebaseRefs.likedVideosRef(user).addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) = e.onSuccess(snapshot)
                override fun onCancelled(error: com.google.firebase.database.DatabaseError) = e.onError(error.toException())
            })
        }.blockingGet().children.map { it.key!! }.toSet()
    }

    @Test
    fun likingAVideoListsItLocallyAndRemotelyAndUnlikingRemovesIt() {
        FirebaseAuth.getInstance().signInAnonymously()
        val workManager = runCatching { WorkManagerInitializer.initialize(app, MapWorkerFactory(emptyMap())) }
            .getOrElse { WorkManager.getInstance(app) }
        val downloads = object : DownloadRepository {
            override fun loadContentList(): Observable<List<Download>> = Observable.just(emptyList())
            override fun isDownloaded(contentId: String): Single<Boolean> = Single.just(false)
            override fun downloadFile(videoId: String): Single<NullableVal<File>> = Single.just(NullableVal(null))
            override fun logError(videoData: VideoData, throwable: Throwable) = Unit
        }
        val artistMapper = ArtistMapper()
        val repository = LikedVideosRepository(appBus, Lazy { error("no API call expected") }, db.likedVideoDao(),
            monetization, Lazy { downloads }, SyncScheduler(workManager), toVideo, toEntity,
            VideoResponseMapper(artistMapper, monetization),
            PaginatedModuleMapper(ModuleMapper(artistMapper, VideoResponseMapper(artistMapper, monetization),
                PlaylistMapper(), BannerMapper(), TextMapper(), ArtistPreviewMapper(artistMapper))))

        assertTrue(repository.toggleLike(video, Screen.LikedVideosScreen).blockingGet())
        assertEquals(listOf("v1"), repository.getLikedVideos().filter { it.isNotEmpty() }
            .timeout(5, TimeUnit.SECONDS).blockingFirst().map { it.uuid })
        assertEquals(setOf("v1"), remoteLikes())

        assertFalse(repository.toggleLike(video, Screen.LikedVideosScreen).blockingGet())
        assertTrue(repository.getLikedVideos().filter { it.isEmpty() }.timeout(5, TimeUnit.SECONDS).blockingFirst().isEmpty())
        assertEquals(emptySet<String>(), remoteLikes())
    }

    @Test
    fun aPlayedVideoShowsInRecentHistory() {
        val repository = VideoHistoryRepository(db.videoPlaybackDao(), toVideo, EntityToArtistMapper(), toEntity,
            monetization, db.videoPlaybackDao(), appBus, Lazy<AnalyticsTracker> { error("no tracking expected") })

        repository.addVideoToHistory(video)

        val recent = repository.observeRecentHistory(10, "Recent Videos").filter { it.isNotEmpty() }
            .timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("v1"), recent.map { it.uuid })
        assertEquals("Recent Videos", recent.single().trackingTitle)
    }
}
