/*
 * Declares the root singleton component: it merges every module of the app graph and is created
 * from one TinglesApplication instance. Its Factory narrows the return type of
 * AppComponent.Factory so callers get TinglesComponent. AppComponentModule makes that same
 * instance injectable as AppComponent.
 */
package com.quasabex.tingles.di

import com.quasabex.tingles.TinglesApplication
import com.quasabex.tingles.base.network2.NetworkModule
import com.quasabex.tingles.data.DatabaseModule
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

/**
 * The app's component: AppComponent with the modules of the whole graph. kapt writes
 * DaggerTinglesComponent; TinglesApplication builds it in applicationInjector.
 */
@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AppModule::class,
        DatabaseModule::class,
        NetworkModule::class,
        AnalyticsProvidersModule::class,
        WorkerModule::class,
        TinglesAssistedModule::class,
        AndroidBindingsModule::class,
        PremiumModule::class,
        OnboardingModule::class,
        MainScreenModule::class,
        BrowseModule::class,
        YourVideosModule::class,
        PlayerModule::class,
        ExtrasModule::class,
        TinglesComponent.AppComponentModule::class
    ]
)
interface TinglesComponent : AppComponent {

    @Component.Factory
    interface Factory : AppComponent.Factory {
        override fun create(@BindsInstance application: TinglesApplication): TinglesComponent
    }

    /** TinglesApplication injects the component as AppComponent. */
    @Module
    interface AppComponentModule {
        @Binds
        fun bindAppComponent(component: TinglesComponent): AppComponent
    }

    companion object {
        /**
         * The generated class exists only after annotation processing, so this call compiles once
         * Dagger has run.
         */
        fun factory(): Factory = DaggerTinglesComponent.factory()
    }
}
