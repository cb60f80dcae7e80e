/*
 * A Dagger Android subcomponent that injects a HomeFragment; its nested factory creates one for
 * each fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.home.HomeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HomeFragment> {}
}
