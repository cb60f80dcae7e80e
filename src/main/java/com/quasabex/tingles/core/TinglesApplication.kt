/*
 * Boots the app process: outside the Audience Network ads process it builds the dependency graph,
 * injects the fields below into itself, and starts each service and repository in a fixed
 * sequence. The built component is kept in a static field so code without an injector, such as
 * dialogs, can fetch it through getApplicationComponent. Calling that before onCreate has run, or
 * inside the ads process where the field is never set, throws because the field is lateinit.
 */
package com.quasabex.tingles.core

import androidx.multidex.MultiDexApplication
import app.integrations.startup.StartupInitializer
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.AppModule
import com.quasabex.tingles.core.repositories.ChatRepository
import com.quasabex.tingles.core.repositories.MonetizationRepository
import com.quasabex.tingles.core.repositories.OverviewRepository
import com.quasabex.tingles.core.services.AbTestingService
import com.quasabex.tingles.core.services.DeepLinkManager
import com.quasabex.tingles.core.services.FabricServices
import com.quasabex.tingles.core.services.LifecycleManager
import com.quasabex.tingles.core.services.TrackingService
import com.quasabex.tingles.core.services.UserDataSyncManager
import com.quasabex.tingles.core.tasks.LocalTasksManager
import com.quasabex.tingles.core.utils.DebugFlags
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.firebase.perf.FirebasePerformance
import com.uber.rxdogtag.RxDogTag
import io.reactivex.android.plugins.RxAndroidPlugins
import javax.inject.Inject

class TinglesApplication : MultiDexApplication() {
    /**
     * All injected fields are filled by component.inject(this) in onCreate and must not be read
     * before it.
     */
    @Inject
    lateinit var fabricServices: FabricServices

    @Inject
    lateinit var abTestingService: AbTestingService

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    @Inject
    lateinit var tracking: TrackingService

    @Inject
    lateinit var lifecycleManager: LifecycleManager

    @Inject
    lateinit var monetizationRepository: MonetizationRepository

    @Inject
    lateinit var overviewRepository: OverviewRepository

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var userDataSyncManager: UserDataSyncManager

    @Inject
    lateinit var localTasksManager: LocalTasksManager

    override fun onCreate() {
        super.onCreate()

        // the Audience Network ads process needs none of the app setup
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return
        }

        // initialize dependency injection
        component = DaggerTinglesApplication_TinglesComponent.builder()
            .appModule(AppModule(this))
            .build()
        // Must run before the initialize calls below, since each of them goes through a lateinit
        // field set here.
        component.inject(this)

        // Makes RxJava errors report where the failing chain was subscribed, and is installed
        // before the services below start subscribing.
        RxDogTag.install()
        RxAndroidPlugins.a(RxAndroidSchedulerHandler)

        abTestingService.initialize()
        fabricServices.initialize()
        tracking.initialize()
        lifecycleManager.initialize()
        localTasksManager.initialize()
        deepLinkManager.initialize()
        monetizationRepository.refreshPurchases()
        userDataSyncManager.initialize()
        chatRepository.initialize()
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        StartupInitializer.initialize(this)
        FirebasePerformance.getInstance().also {
            // Performance collection is on only when DebugFlags.isDebug() returns false.
            it.setPerformanceCollectionEnabled(!DebugFlags.isDebug())
        }

        overviewRepository.initialize()
    }

    companion object {
        /**
         * Set once per process in onCreate, after the ads-process check.
         */
        private lateinit var component: AppComponent

        fun getApplicationComponent(): AppComponent {
            return component
        }
    }

    interface TinglesComponent : AppComponent
}
