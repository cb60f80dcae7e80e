/*
 * Static setters that store an A/B test manager, a Navigator, a monetization repository and a user
 * repository into a YourVideosFragment's fields. Unlike the home injector, it has no controller or
 * view model factory setter, and each method is a lone assignment with no null check.
 */
package com.quasabex.tingles.main.home.your_videos;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.AbTestManager;

public final class YourVideosFragmentInjector {
  public static void injectServices(YourVideosFragment instance, AbTestManager abTestingService) {
    instance.abTestingService = abTestingService;
  }

  public static void injectBase(YourVideosFragment instance, Navigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectMonetization(YourVideosFragment instance,
      MonetizationRepository monetizationRepository) {
    instance.monetizationRepository = monetizationRepository;
  }

  public static void injectRepository(YourVideosFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
