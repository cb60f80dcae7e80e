/*
 * Static setters that each write one dependency straight into a field of an
 * OnboardingPurchaseImageActivity: an AbTestManager, a Navigator, the view-model factory and a
 * UserRepository. None checks for null, and each touches only the field it sets, so the activity
 * holds a value only after the matching setter has run.
 */
package com.quasabex.tingles.purchase.onboarding_image;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.AbTestManager;

public final class OnboardingPurchaseImageMembersInjector {
  public static void injectServices(OnboardingPurchaseImageActivity instance, AbTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectAnalytics(OnboardingPurchaseImageActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(OnboardingPurchaseImageActivity instance,
      OnboardingPurchaseImageViewModel.OnboardingPurchaseImageViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepository(OnboardingPurchaseImageActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
