/*
 * A Dagger Android subcomponent that injects an ExploreSeriesFragment; its nested factory builds
 * one from the given fragment.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.explore.playlists.ExploreSeriesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ExploreArtistSubcomponent extends AndroidInjector<ExploreSeriesFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ExploreSeriesFragment> {}
}
