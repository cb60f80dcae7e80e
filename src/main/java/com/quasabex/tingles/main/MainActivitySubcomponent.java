/*
 * A Dagger Android subcomponent that injects MainActivity; its nested factory creates one for each
 * activity instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MainActivity> {}
}
