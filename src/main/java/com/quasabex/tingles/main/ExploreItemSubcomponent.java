package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.explore.artist.ExploreListFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ExploreListFragment. Its Factory creates one injector for each fragment instance.
 */
public interface ExploreItemSubcomponent extends AndroidInjector<ExploreListFragment> {
  interface Factory extends AndroidInjector.Factory<ExploreListFragment> {}
}
