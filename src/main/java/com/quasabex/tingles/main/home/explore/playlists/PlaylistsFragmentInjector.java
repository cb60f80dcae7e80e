/*
 * Static setters that write a Navigator, a paginated Epoxy controller and an
 * ExploreSeriesViewModel factory into an ExploreSeriesFragment's fields. Each is one assignment,
 * with no null check and no required order between them.
 */
package com.quasabex.tingles.main.home.explore.playlists;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController;

public final class PlaylistsFragmentInjector {
  public static void injectBase(ExploreSeriesFragment instance, Navigator base) {
    instance.tracker = base;
  }

  public static void injectController(ExploreSeriesFragment instance,
      PaginatedGenericEpoxyController controller) {
    instance.controller = controller;
  }

  public static void injectFactory(ExploreSeriesFragment instance,
      ExploreSeriesViewModel.Factory exploreSeriesViewModelFactory) {
    instance.exploreSeriesViewModelFactory = exploreSeriesViewModelFactory;
  }
}
