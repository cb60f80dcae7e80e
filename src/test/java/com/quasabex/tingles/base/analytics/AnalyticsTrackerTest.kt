/*
 * Builds an AnalyticsTracker by hand from the app's repositories, a DatabaseModule database, one
 * AppBus and four analytics providers. It checks what reaches the MixpanelAPI instance through
 * that instance's recorded events and properties. Building the tracker records an install event
 * and sets people properties. An event posted on the bus arrives with the install id as
 * distinct_id. Lifecycle stop and start events 30 and 31 minutes apart decide whether the session
 * number advances, which is then stored in TrackingPreferences and sent as a super property. Setup
 * in the init block runs before the property initializers declared after it.
 */
package com.quasabex.tingles.base.analytics

import android.app.Application
import com.chibatching.kotpref.Kotpref
import com.quasabex.tingles.base.AppConfig
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.analytics3.AnalyticsBroadcaster
import com.quasabex.tingles.base.analytics3.FirebaseAnalyticsProvider
import com.quasabex.tingles.base.analytics3.MixpanelProvider
import com.quasabex.tingles.base.analytics3.RevenueCatProvider
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.repositories.LikedVideosRepository
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.base.services.CrashlyticsTracker
import com.quasabex.tingles.base.services.LifecycleManager.AppLifecycleEvent
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.services.NetworkStateReceiver
import com.quasabex.tingles.base.tasks.SyncScheduler
import com.quasabex.tingles.base.tasks.worker.MapWorkerFactory
import com.quasabex.tingles.base.tasks.worker.WorkManagerInitializer
import com.quasabex.tingles.base.viewmodels.VideoResponseMapper
import com.quasabex.tingles.data.DatabaseModule
import com.quasabex.tingles.data.mapper.*
import com.quasabex.tingles.data.persistent.preferences.DevicePreferences
import com.quasabex.tingles.data.persistent.preferences.TrackingPreferences
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import androidx.work.WorkManager
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.revenuecat.purchases.Purchases
import dagger.Lazy
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Kotlin runs init blocks and property initializers in declaration order. So Kotpref is ready,
     * the three preference stores are empty, and Rx is switched over before the database,
     * repositories and Mixpanel below are created.
     */
    init {
        Kotpref.init(app)
        listOf(TrackingPreferences, DevicePreferences, UserPreferences).forEach { it.clear() }
        // Work scheduled on the Android main thread runs at once on the calling thread, so
        // assertions made right after a post see its effects.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    private val db = DatabaseModule().provideDatabase(app)
    private val bus = AppBus()
    /**
     * The LifecycleManager, its NetworkStateReceiver and the MonetizationRepository all share the
     * test's one bus.
     */
    private val monetization = MonetizationRepository(LifecycleManager(app, NetworkStateReceiver(bus), bus), bus)
    // One Mixpanel per test: the stand-in keeps its events for the life of the process.
    private val mixpanel = MixpanelAPI.getInstance(app, "test-${System.nanoTime()}")
    /**
     * Objects whose bus registrations close() removes: the liked-videos repository, the weekly
     * tracker and the tracker itself, added in `tracker()`.
     */
    private val subscribers = mutableListOf<Any>()

    /** The tracker as the app's graph builds it, with the four providers of AnalyticsProvidersModule. */
    private fun tracker(): AnalyticsTracker {
        // Purchases is configured first, because RevenueCat's shared instance cannot be used
        // before configure.
        Purchases.configure(app, "key")
        val toVideo = EntityToVideoMapper(EntityToArtistMapper())
        val toEntity = VideoToEntityMapper(ArtistToEntityMapper())
        val artists = ArtistMapper()
        // Initialization fails when WorkManager already holds an instance in this JVM, as after an
        // earlier test. The existing instance is then reused.
        val workManager = runCatching { WorkManagerInitializer.initialize(app, MapWorkerFactory(emptyMap())) }
            .getOrElse { WorkManager.getInstance(app) }
        // This breaks the cycle between the history repository, which needs the tracker, and the
        // tracker, which needs the history. The Lazy reads it only when first asked. Any call
        // before the assignment below would fail on `!!`.
        var tracker: AnalyticsTracker? = null
        val history = VideoHistoryRepository(db.videoPlaybackDao(), toVideo, EntityToArtistMapper(), toEntity, monetization,
            db.videoPlaybackDao(), bus, Lazy { tracker!! })
        // Dependencies this path must not touch are Lazies that throw with a message, so an
        // unexpected use fails the test and names itself.
        val liked = LikedVideosRepository(bus, Lazy { error("no API call expected") }, db.likedVideoDao(), monetization,
            Lazy { error("no download list expected") }, SyncScheduler(workManager), toVideo, toEntity,
            VideoResponseMapper(artists, monetization),
            PaginatedModuleMapper(ModuleMapper(artists, VideoResponseMapper(artists, monetization), PlaylistMapper(),
                BannerMapper(), TextMapper(), ArtistPreviewMapper(artists))))
        val weekly = WeeklyActivityTracker(bus)
        // The broadcaster takes the four providers as a set, in the same arrangement the app's
        // AnalyticsProvidersModule uses.
        val providers = AnalyticsBroadcaster(setOf(FirebaseAnalyticsProvider(app), MixpanelProvider(mixpanel),
            RevenueCatProvider(), CrashlyticsTracker(app)))
        val built = AnalyticsTracker(app, bus, AppConfig(340, "3.4.0", "token"), Lazy { error("no A/B test expected") },
            Lazy { error("no user expected") }, monetization, mixpanel, history, liked, Lazy { error("no downloads expected") },
            weekly, providers)
        tracker = built
        // History and monetization are not listed, so close() leaves their registrations, if any,
        // in place.
        subscribers.addAll(listOf(liked, weekly, built))
        return built
    }

    @After
    fun close() {
        subscribers.forEach { bus.unregister(it) }
        // Restores Rx's default main-thread scheduler so the trampoline does not carry into later
        // tests.
        RxAndroidPlugins.reset()
        // The database is left open: closing it can deadlock with Room's invalidation work on its disk thread.
    }

    @Test
    fun anEventOnTheBusReachesMixpanelWithItsPropertiesUnderTheInstallId() {
        val tracker = tracker()
        // The tracker identifies the Mixpanel user by its install id.
        assertEquals(mixpanel.distinctId, tracker.installUuid)
        // single() fails unless building the tracker recorded exactly one event.
        assertEquals("App Installed", mixpanel.trackedEvents.single().name)
        assertEquals("android", mixpanel.people.properties["First App Platform"])

        // The assertions right after this post rely on delivery and tracking finishing before post
        // returns.
        bus.post(AnalyticsEvent.ScreenOpened(Screen.LikedVideosScreen))

        val event = mixpanel.trackedEvents.last()
        assertEquals("Screen Opened", event.name)
        assertEquals(Screen.LikedVideosScreen.name, event.properties["Screen"])
        assertEquals(tracker.installUuid, event.properties["distinct_id"])
    }

    @Test
    fun aNewSessionStartsOnlyAfterMoreThanThirtyMinutesAway() {
        val tracker = tracker()
        // On a fresh install the first start records App Opened and Session Started, and the
        // number stays at 1.
        bus.post(AppLifecycleEvent.StartedEvent)
        // The first start opens session 1 without counting a new one.
        assertEquals(listOf("App Installed", "App Opened", "Session Started"), mixpanel.trackedEvents.map { it.name })
        assertEquals(1, tracker.sessionNumber)

        bus.post(AppLifecycleEvent.StoppedEvent)
        // Idling moves Robolectric's clock forward 30 minutes. Exactly 30 minutes away is not more
        // than thirty, so the session continues.
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES)
        bus.post(AppLifecycleEvent.StartedEvent)
        assertEquals(1, tracker.sessionNumber)

        bus.post(AppLifecycleEvent.StoppedEvent)
        // 31 minutes is more than thirty, so this start begins session 2.
        ShadowLooper.idleMainLooper(31, TimeUnit.MINUTES)
        bus.post(AppLifecycleEvent.StartedEvent)
        assertEquals(2, tracker.sessionNumber)
        // The new number is both stored in the preferences and set on Mixpanel as a super
        // property.
        assertEquals(2, TrackingPreferences.sessionNumber)
        assertEquals(2, mixpanel.superProperties.getInt("Session Number"))
    }
}
