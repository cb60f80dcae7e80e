package com.quasabex.tingles.main;

import com.quasabex.tingles.main.search.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for SearchFragment. Its Factory creates one injector for each fragment instance.
 */
public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
  interface Factory extends AndroidInjector.Factory<SearchFragment> {}
}
