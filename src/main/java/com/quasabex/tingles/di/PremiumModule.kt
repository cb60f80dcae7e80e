/*
 * Puts six screens into the class-keyed injector map, each through a listed subcomponent's
 * builder, and adds two plain @Provides bindings those screens can inject. The settings and
 * subscription builders have their own nested names but are bound the same way. The @Provides
 * methods carry no scope, so Dagger calls them again on each injection.
 */
package com.quasabex.tingles.di

import android.content.Context
import com.quasabex.tingles.base.AppConfig
import com.quasabex.tingles.purchase.OnboardingPurchaseImageSubcomponent
import com.quasabex.tingles.purchase.PremiumProductsSubcomponent
import com.quasabex.tingles.purchase.PromoCodeRedeemSubcomponent
import com.quasabex.tingles.purchase.SubscriptionExpiredSubcomponent
import com.quasabex.tingles.purchase.expired.SubscriptionExpiredActivity
import com.quasabex.tingles.purchase.factory.PremiumPromotionMapper
import com.quasabex.tingles.purchase.factory.PurchaseViewModelFactory
import com.quasabex.tingles.purchase.onboarding_image.OnboardingPurchaseImageActivity
import com.quasabex.tingles.purchase.premiumproducts.PremiumProductsActivity
import com.quasabex.tingles.purchase.promo.PromoCodeRedeemActivity
import com.quasabex.tingles.settings.SettingsActivity
import com.quasabex.tingles.settings.SettingsActivitySubcomponent
import com.quasabex.tingles.settings.SubscriptionActivitySubcomponent
import com.quasabex.tingles.settings.epoxy.SettingsEpoxyController
import com.quasabex.tingles.settings.subscription.SubscriptionActivity
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Injectors of the premium and settings screens (their subcomponents) and what those screens take beyond the app's
 * graph; their view-model factories come from TinglesAssistedModule.
 */
@Module(
    subcomponents = [
        PremiumProductsSubcomponent::class, SubscriptionExpiredSubcomponent::class, PromoCodeRedeemSubcomponent::class,
        OnboardingPurchaseImageSubcomponent::class, SettingsActivitySubcomponent::class, SubscriptionActivitySubcomponent::class,
    ]
)
abstract class PremiumModule {

    @Binds @IntoMap @ClassKey(PremiumProductsActivity::class)
    abstract fun premiumProducts(factory: PremiumProductsSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(SubscriptionExpiredActivity::class)
    abstract fun subscriptionExpired(factory: SubscriptionExpiredSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(PromoCodeRedeemActivity::class)
    abstract fun promoCodeRedeem(factory: PromoCodeRedeemSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(OnboardingPurchaseImageActivity::class)
    abstract fun onboardingPurchaseImage(factory: OnboardingPurchaseImageSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(SettingsActivity::class)
    abstract fun settings(factory: SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(SubscriptionActivity::class)
    abstract fun subscription(factory: SubscriptionActivitySubcomponent.SubscriptionActivitySubcomponentBuilder): AndroidInjector.Factory<*>

    companion object {
        // Each request for PremiumPromotionMapper is answered with the result of
        // PurchaseViewModelFactory.newPurchaseViewModel().
        @Provides
        fun premiumPromotionMapper(): PremiumPromotionMapper = PurchaseViewModelFactory.newPurchaseViewModel()

        // Context and AppConfig come from the enclosing graph. The return type is inferred as
        // SettingsEpoxyController, and that type is the key Dagger binds, so changing the
        // expression's type changes the binding.
        @Provides
        fun settingsEpoxyController(context: Context, appConfig: AppConfig) = SettingsEpoxyController(context, appConfig)
    }
}
