package com.quasabex.tingles.main;

import com.quasabex.tingles.main.generic.GenericBrowseFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for GenericBrowseFragment. Its Factory creates one injector for each fragment instance.
 */
public interface GenericBrowseFragmentSubcomponent extends AndroidInjector<GenericBrowseFragment> {
  interface Factory extends AndroidInjector.Factory<GenericBrowseFragment> {}
}
