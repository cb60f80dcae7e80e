package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MainActivity. Its Factory creates one injector for each activity instance.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  interface Factory extends AndroidInjector.Factory<MainActivity> {}
}
