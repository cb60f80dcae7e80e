/*
 * Static setters that store a Navigator, a paginated Epoxy controller and an ExploreViewModel
 * factory into an ExploreListFragment's fields. Each one is a single assignment with no checks, so
 * passing null leaves the field null.
 */
package com.quasabex.tingles.main.home.explore.artist;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController;

public final class ArtistFragmentInjector {
  public static void injectBase(ExploreListFragment instance, Navigator base) {
    // The Navigator is stored in the field named navigator.
    instance.navigator = base;
  }

  public static void injectController(ExploreListFragment instance,
      PaginatedGenericEpoxyController controller) {
    instance.controller = controller;
  }

  public static void injectFactory(ExploreListFragment instance,
      ExploreViewModel.ExploreViewModelFactory exploreViewModelFactory) {
    instance.exploreViewModelFactory = exploreViewModelFactory;
  }
}
