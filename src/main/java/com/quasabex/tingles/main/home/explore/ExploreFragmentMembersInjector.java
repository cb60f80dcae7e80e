/*
 * Fills four ExploreFragment fields, with each method writing a distinct field, so the calls can
 * come in any order and repeating one overwrites only its own field.
 */
package com.quasabex.tingles.main.home.explore;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.AbTestManager;

/**
 * Static setters that write ExploreFragment fields directly, with no null check; injectServices
 * sets abTestingService and injectAppConfig sets appNavigator.
 */
public final class ExploreFragmentMembersInjector {
  public static void injectServices(ExploreFragment instance, AbTestManager servicesProvider) {
    instance.abTestingService = servicesProvider;
  }

  public static void injectAppConfig(ExploreFragment instance, Navigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectMonetizationRepository(ExploreFragment instance,
      MonetizationRepository monetizationRepository) {
    instance.monetizationRepository = monetizationRepository;
  }

  /**
   * Named for a library repository, but it takes a UserRepository and stores it in userRepository.
   */
  public static void injectLibraryRepository(ExploreFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
