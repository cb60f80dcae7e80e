/*
 * Static setters that place an A/B test manager, a Navigator, a paginated Epoxy controller, a
 * monetization repository, a user repository and a HomeViewModel factory into a HomeFragment's
 * fields. Each method is a single field assignment with no checks, so null values pass through.
 * The methods may run in any order, since none reads a field another one sets.
 */
package com.quasabex.tingles.main.home.home;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController;

public final class HomeFragmentInjector {
  public static void injectServices(HomeFragment instance, AbTestManager abTestingService) {
    instance.abTestingService = abTestingService;
  }

  public static void injectBase(HomeFragment instance, Navigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectController(HomeFragment instance,
      PaginatedGenericEpoxyController controller) {
    instance.controller = controller;
  }

  public static void injectMonetization(HomeFragment instance,
      MonetizationRepository monetizationRepository) {
    instance.monetizationRepository = monetizationRepository;
  }

  public static void injectRepository(HomeFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectFactory(HomeFragment instance,
      HomeViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
