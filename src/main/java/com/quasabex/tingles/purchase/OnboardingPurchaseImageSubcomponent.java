/*
 * Dagger subcomponent that injects an OnboardingPurchaseImageActivity. Its nested Builder is a
 * factory that creates the injector from the activity instance.
 */
package com.quasabex.tingles.purchase;

import com.quasabex.tingles.purchase.onboarding_image.OnboardingPurchaseImageActivity;

@dagger.Subcomponent
public interface OnboardingPurchaseImageSubcomponent extends dagger.android.AndroidInjector<OnboardingPurchaseImageActivity> {

    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<OnboardingPurchaseImageActivity> {}

}
