package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.explore.playlists.ExploreSeriesFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ExploreSeriesFragment. Its Factory creates one injector for each fragment instance.
 */
public interface ExploreArtistSubcomponent extends AndroidInjector<ExploreSeriesFragment> {
  interface Factory extends AndroidInjector.Factory<ExploreSeriesFragment> {}
}
