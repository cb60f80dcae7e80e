/*
 * A Dagger Android subcomponent that injects an ExploreFragment; its nested factory creates one
 * for each fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.explore.ExploreFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ExploreFragmentSubcomponent extends AndroidInjector<ExploreFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ExploreFragment> {}
}
