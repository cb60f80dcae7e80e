/*
 * Adds four implementations to one Dagger Set<AnalyticsProvider> multibinding; each @Binds
 * @IntoSet method contributes the instance Dagger builds for its parameter type. Each method is
 * abstract and Dagger supplies the binding, so every parameter type needs an @Inject constructor
 * or a binding of its own.
 */
package com.quasabex.tingles.di

import com.quasabex.tingles.base.analytics3.AnalyticsProvider
import com.quasabex.tingles.base.analytics3.FirebaseAnalyticsProvider
import com.quasabex.tingles.base.analytics3.MixpanelProvider
import com.quasabex.tingles.base.analytics3.RevenueCatProvider
import com.quasabex.tingles.base.services.CrashlyticsTracker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * The set of analytics backends that AnalyticsBroadcaster sends every call to.
 */
@Module
interface AnalyticsProvidersModule {
    @Binds @IntoSet
    fun firebase(provider: FirebaseAnalyticsProvider): AnalyticsProvider

    @Binds @IntoSet
    fun mixpanel(provider: MixpanelProvider): AnalyticsProvider

    @Binds @IntoSet
    fun revenueCat(provider: RevenueCatProvider): AnalyticsProvider

    @Binds @IntoSet
    fun crashlytics(tracker: CrashlyticsTracker): AnalyticsProvider
}
