/*
 * Static assignments that place an AbTestManager, a Navigator and a view model factory into
 * WelcomeActivity fields, one per call, writing directly to the field named in each body.
 */
package com.quasabex.tingles.onboarding;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.services.AbTestManager;

public final class WelcomeActivityMembersInjector {
  public static void injectAnalyticsService(WelcomeActivity instance,
      AbTestManager analyticsService) {
    instance.abTestingService = analyticsService;
  }

  public static void injectNavigator(WelcomeActivity instance, Navigator navigator) {
    instance.tracker = navigator;
  }

  public static void injectInjectorFactory(WelcomeActivity instance,
      WelcomeViewModel.WelcomeViewModelFactory injectorFactory) {
    instance.welcomeViewModelFactory = injectorFactory;
  }
}
