/*
 * Application entry point that builds the Dagger graph and sets up libraries when the process
 * starts. onCreate runs in a fixed order: preferences, the purchases SDK and Firebase persistence
 * come before super.onCreate, which in DaggerApplication performs the injection, so the @Inject
 * fields can only be used after that call. It then installs RxJava error and scheduler hooks,
 * starts the injected services, and ends by asking the purchases SDK to collect device
 * identifiers. Memory callbacks are forwarded to Glide's caches.
 */
package com.quasabex.tingles

import android.os.Looper
import com.chibatching.kotpref.Kotpref
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.debugging.stetho.StethoInitializer
import com.quasabex.tingles.base.messaging.DebugSettings
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.base.services.CrashlyticsTracker
import com.quasabex.tingles.base.services.DeepLinkResolver
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.storage.FirebaseRefs
import com.quasabex.tingles.di.AppComponent
import com.quasabex.tingles.di.TinglesComponent
import com.revenuecat.purchases.Purchases
import com.uber.rxdogtag.RxDogTag
import io.reactivex.Scheduler
import java.util.concurrent.Callable
import javax.inject.Inject

class TinglesApplication : dagger.android.DaggerApplication() {

    @Inject
    lateinit var deepLinkManager: DeepLinkResolver

    @Inject
    lateinit var crashlyticsService: CrashlyticsTracker

    @Inject
    lateinit var abTestingService: AbTestManager

    @Inject
    lateinit var tracking: AnalyticsTracker

    @Inject
    lateinit var lifecycleManager: LifecycleManager

    @Inject
    lateinit var monetizationRepository: MonetizationRepository

    @Inject
    lateinit var appComponent: AppComponent

    override fun applicationInjector(): dagger.android.AndroidInjector<out dagger.android.DaggerApplication> {
        return TinglesComponent.factory().create(this)
    }

    override fun onCreate() {
        // Kotpref has to be initialized before any preference delegate is read, so it runs first.
        Kotpref.init(this)

        Purchases.debugLogsEnabled = DebugSettings.isDebug

        // Purchases must be configured before Purchases.sharedInstance is read at the end of
        // onCreate.
        Purchases.configure(this, "REVENUECAT_API_KEY")

        FirebaseRefs.enablePersistence()

        // Dagger injection happens here; reading any lateinit field above before this line throws.
        super.onCreate()

        // Needs the injected crashlytics tracker, so it has to follow injection.
        Logger.setup(DebugSettings.isDebug, crashlyticsService)

        RxDogTag.install()
        // RxJava reports undeliverable errors, such as one raised after disposal, to this handler;
        // without a handler its default rethrows them and crashes the app.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ErrorConsumer)
        // Swaps the default main-thread scheduler for one posting asynchronous messages, which the
        // looper does not hold back behind synchronization barriers.
        io.reactivex.android.plugins.RxAndroidPlugins.setInitMainThreadSchedulerHandler(MainThreadSchedulerFunction)

        StethoInitializer.initialize(this)

        abTestingService.start()

        tracking.refreshSuperProperties()

        lifecycleManager.register()

        monetizationRepository.initialize()

        // Diff Epoxy models on the async background handler
        EpoxyController.defaultDiffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()

        deepLinkManager.startBranch()

        // Uses the shared instance created by configure at the top of onCreate.
        Purchases.sharedInstance.collectDeviceIdentifiers()
    }

    /**
     * Sends every Rx error reaching the global handler to the logger instead of letting it crash
     * the process.
     */
    object ErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Logger.logException(e)
        }
    }

    object MainThreadSchedulerFunction : io.reactivex.functions.Function<Callable<Scheduler>, Scheduler> {
        override fun apply(it: Callable<Scheduler>): Scheduler {
            // The default scheduler supplied in it is ignored and never created.
            return io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper(), true)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()

        // Drops Glide's in-memory caches entirely when the system is low on memory.
        com.bumptech.glide.Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Passes the level through so Glide decides how much cached memory to release.
        com.bumptech.glide.Glide.get(this).trimMemory(level)
    }

}
