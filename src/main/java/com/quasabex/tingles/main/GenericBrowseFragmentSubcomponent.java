/*
 * A Dagger Android subcomponent that injects a GenericBrowseFragment; its nested factory creates
 * one for each fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.generic.GenericBrowseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GenericBrowseFragmentSubcomponent extends AndroidInjector<GenericBrowseFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GenericBrowseFragment> {}
}
