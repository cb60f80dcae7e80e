package com.quasabex.tingles.main.home.explore;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.AbTestManager;

/**
 * Static setters that write ExploreFragment fields directly, with no null check; injectServices
 * sets abTestManager and injectAppConfig sets navigator.
 */
public final class ExploreFragmentMembersInjector {
  public static void injectServices(ExploreFragment instance, AbTestManager servicesProvider) {
    instance.abTestManager = servicesProvider;
  }

  public static void injectAppConfig(ExploreFragment instance, Navigator appNavigator) {
    instance.navigator = appNavigator;
  }

  public static void injectMonetizationRepository(ExploreFragment instance,
      MonetizationRepository monetizationRepository) {
    instance.monetizationRepository = monetizationRepository;
  }

  public static void injectLibraryRepository(ExploreFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
