/*
 * A Dagger Android subcomponent that injects an ExploreListFragment; its nested factory creates
 * one for each fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.explore.artist.ExploreListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ExploreItemSubcomponent extends AndroidInjector<ExploreListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ExploreListFragment> {}
}
