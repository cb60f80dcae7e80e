package com.quasabex.tingles.purchase

import android.app.Application
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.chibatching.kotpref.Kotpref
import com.quasabex.stubs.content.ContentServer
import com.quasabex.tingles.base.messaging.AppBus
import androidx.work.WorkManager
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.quasabex.tingles.base.AppConfig
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.analytics.WeeklyActivityTracker
import com.quasabex.tingles.base.analytics3.AnalyticsBroadcaster
import com.quasabex.tingles.base.repositories.LikedVideosRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.base.tasks.SyncScheduler
import com.quasabex.tingles.base.tasks.worker.MapWorkerFactory
import com.quasabex.tingles.base.tasks.worker.WorkManagerInitializer
import com.quasabex.tingles.base.viewmodels.VideoResponseMapper
import com.quasabex.tingles.data.DatabaseModule
import com.quasabex.tingles.data.mapper.*
import dagger.Lazy
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.services.NetworkStateReceiver
import com.quasabex.tingles.data.remote.TinglesApi
import com.quasabex.tingles.purchase.factory.PremiumPromotionMapper
import com.quasabex.tingles.purchase.onboarding_image.OnboardingPurchaseImageViewModel
import com.quasabex.tingles.purchase.onboarding_image.OnboardingPurchaseImageViewState
import com.quasabex.tingles.purchase.premiumproducts.PremiumProductsViewModel
import com.quasabex.tingles.purchase.premiumproducts.PremiumProductsViewState
import com.quasabex.tingles.purchase.promo.PromoCodeRedeemViewModel
import com.quasabex.tingles.purchase.promo.PromoCodeRedeemViewState
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.Store
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The user repository as the app's graph builds it, over an in-memory database and the stand-ins. */
fun userRepository(app: Application, bus: AppBus, lifecycle: LifecycleManager, monetization: MonetizationRepository): UserRepository {
    val db = DatabaseModule().provideDatabase(app)
    val toVideo = EntityToVideoMapper(EntityToArtistMapper())
    val toEntity = VideoToEntityMapper(ArtistToEntityMapper())
    val artists = ArtistMapper()
    val workManager = runCatching { WorkManagerInitializer.initialize(app, MapWorkerFactory(emptyMap())) }.getOrElse { WorkManager.getInstance(app) }
    lateinit var users: UserRepository
    lateinit var tracker: AnalyticsTracker
    val history = VideoHistoryRepository(db.videoPlaybackDao(), toVideo, EntityToArtistMapper(), toEntity, monetization,
        db.videoPlaybackDao(), bus, Lazy { tracker })
    val liked = LikedVideosRepository(bus, Lazy { error("no API call expected") }, db.likedVideoDao(), monetization,
        Lazy { error("no download list expected") }, SyncScheduler(workManager), toVideo, toEntity, VideoResponseMapper(artists, monetization),
        PaginatedModuleMapper(ModuleMapper(artists, VideoResponseMapper(artists, monetization), PlaylistMapper(), BannerMapper(), TextMapper(), ArtistPreviewMapper(artists))))
    tracker = AnalyticsTracker(app, bus, AppConfig(340, "3.4.0", "token"), Lazy { error("no A/B test expected") }, Lazy { users },
        monetization, MixpanelAPI.getInstance(app, "test-${System.nanoTime()}"), history, liked, Lazy { error("no downloads expected") },
        WeeklyActivityTracker(bus), AnalyticsBroadcaster(emptySet()))
    users = UserRepository(app, bus, tracker, lifecycle)
    return users
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bus = AppBus()
    private lateinit var repository: MonetizationRepository
    private lateinit var lifecycle: LifecycleManager
    private val processLifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
    private val activity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
    }

    @Before
    fun setUp() {
        Kotpref.init(app)
        Purchases.configure(app, "key")
        lifecycle = LifecycleManager(app, NetworkStateReceiver(bus), bus)
        repository = MonetizationRepository(lifecycle, bus).also { it.initialize() }
        lifecycle.register()
        // The app comes to the foreground, as the process lifecycle tells it on a phone: the repository now hears the billing stand-in.
        processLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /** The app goes to the background again, so the next test's lifecycle starts from stopped. */
    @After
    fun tearDown() = processLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

    /** MvRx applies state changes on its own thread: wait for the one the test looks for. */
    private fun <S : MvRxState> BaseMvRxViewModel<S>.await(done: (S) -> Boolean): S {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            val state = withState(this) { it }
            if (done(state)) return state
            Thread.sleep(50)
        }
        return withState(this) { it }.also { throw AssertionError("state never reached: $it") }
    }

    private fun productsViewModel() = PremiumProductsViewModel(PremiumProductsViewState(), app, repository, bus)

    @Test
    fun freeUserSeesProductsAndPurchaseEndsUnpaid() {
        val viewModel = productsViewModel()
        val state = viewModel.await { it.yearlyProduct != null }
        assertEquals("premium_yearly", state.yearlyProduct!!.sku)
        assertEquals("premium_monthly", state.monthlyProduct!!.sku)

        viewModel.startPurchase(activity)
        val purchased = viewModel.await { it.purchased is Fail }.purchased as Fail
        assertEquals("The device or user is not allowed to make the purchase.", purchased.error.message)
        assertFalse(repository.isPremium())
    }

    @Test
    fun onboardingPaywallPurchaseFailsAndLeavesTheUserFree() {
        val viewModel = OnboardingPurchaseImageViewModel(OnboardingPurchaseImageViewState(), app, repository, bus, userRepository(app, bus, lifecycle, repository))
        assertEquals("premium_yearly", viewModel.await { it.product != null }.product!!.sku)
        viewModel.purchase(activity)
        viewModel.await { it.purchased is Fail }
        assertFalse(repository.isPremium())
    }

    @Test
    fun purchaserStateMakesPremiumAndThankYouDialogClosesOnConfirm() {
        Purchases.sharedInstance.setPurchaserInfoForTesting(PurchaserInfo(EntitlementInfos(mapOf("premium" to
            EntitlementInfo("premium", true, true, PeriodType.NORMAL, null, Store.PLAY_STORE, "premium_yearly")))))
        assertTrue(repository.isPremium())
        val viewModel = productsViewModel()
        var navigated = false
        viewModel.navigationEvents.observeForever { navigated = true }
        assertEquals(Success(true), viewModel.await { it.purchased is Success }.purchased)
        assertTrue(navigated)

        var closed = false
        PurchaseThankYouDialog.show(activity) { closed = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.confirm_button)!!.performClick()
        assertTrue(closed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun promoCodesShowTheirOfferOrTheirError() {
        val server = ContentServer().start(0)
        try {
            val api = Retrofit.Builder().baseUrl(server.url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build().create(TinglesApi::class.java)
            fun tryCode(code: String) = PromoCodeRedeemViewModel(PromoCodeRedeemViewState(), app, repository, bus, api, PremiumPromotionMapper())
                .apply { redeem(code) }
                .await { it.promotionData is Success || it.promotionData is Fail }.promotionData

            val offer = tryCode("TINGLES2021")()!!
            assertEquals("One month of Premium", offer.localizedTitle)
            assertEquals("premium_monthly_promo", offer.product.sku)
            assertTrue((tryCode("SUMMER2019") as Fail).error is PromoCodeRedeemViewModel.PromoCodeExpired)
            assertTrue((tryCode("NOSUCHCODE") as Fail).error is PromoCodeRedeemViewModel.PromoCodeInvalid)
        } finally {
            server.stop()
        }
    }
}
