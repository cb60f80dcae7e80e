/*
 * Static setters that place a Navigator, a paginated Epoxy controller and a view model factory
 * into the matching fields of an ExploreGenresFragment. Each one only assigns a field, so the
 * caller decides when they run.
 */
package com.quasabex.tingles.main.home.explore.albums;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController;

public final class AlbumsFragmentInjector {
  public static void injectBase(ExploreGenresFragment instance, Navigator base) {
    instance.tracker = base;
  }

  public static void injectController(ExploreGenresFragment instance,
      PaginatedGenericEpoxyController controller) {
    instance.controller = controller;
  }

  public static void injectFactory(ExploreGenresFragment instance,
      ExploreGenresViewModel.ViewModelAssistedFactory exploreGenresViewModelFactory) {
    instance.exploreGenresViewModelFactory = exploreGenresViewModelFactory;
  }
}
