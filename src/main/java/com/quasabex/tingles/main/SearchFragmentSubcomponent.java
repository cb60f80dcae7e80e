/*
 * A Dagger Android subcomponent that injects a SearchFragment; its nested factory creates one for
 * each fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.search.SearchFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchFragment> {}
}
