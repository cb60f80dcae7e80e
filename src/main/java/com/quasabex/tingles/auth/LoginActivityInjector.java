/*
 * Static setters that a Dagger members injector can call to fill each @Inject field of
 * LoginActivity; direct assignment works because those fields are package-private and in the same
 * package.
 */
package com.quasabex.tingles.auth;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.AbTestManager;

public final class LoginActivityInjector {
  /**
   * Each setter assigns its argument without checks, so a null argument replaces the field with
   * null.
   */
  public static void injectAppService(LoginActivity authenticationOnboardingActivity,
      AbTestManager appService) {
    authenticationOnboardingActivity.appService = appService;
  }

  public static void injectEventBus(LoginActivity authenticationOnboardingActivity,
      AppBus eventBus) {
    authenticationOnboardingActivity.eventBus = eventBus;
  }

  public static void injectNavigator(LoginActivity authenticationOnboardingActivity,
      Navigator navigator) {
    authenticationOnboardingActivity.navigator = navigator;
  }

  public static void injectUserRepository(LoginActivity authenticationOnboardingActivity,
      UserRepository userRepository) {
    authenticationOnboardingActivity.userRepository = userRepository;
  }
}
