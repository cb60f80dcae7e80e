package com.quasabex.tingles.purchase;

import com.quasabex.tingles.purchase.onboarding_image.OnboardingPurchaseImageActivity;

/**
 * The type argument must stay OnboardingPurchaseImageActivity in both this interface and Builder.
 */
public interface OnboardingPurchaseImageSubcomponent extends dagger.android.b<OnboardingPurchaseImageActivity> {

    interface Builder extends dagger.android.b.a<OnboardingPurchaseImageActivity> {}

}
