/*
 * A Dagger Android subcomponent that injects an ExploreGenresFragment; its nested factory builds
 * one from the given fragment.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.explore.albums.ExploreGenresFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ExploreDetailSubcomponent extends AndroidInjector<ExploreGenresFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ExploreGenresFragment> {}
}
