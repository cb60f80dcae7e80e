package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.home.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for HomeFragment. Its Factory creates one injector for each fragment instance.
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  interface Factory extends AndroidInjector.Factory<HomeFragment> {}
}
