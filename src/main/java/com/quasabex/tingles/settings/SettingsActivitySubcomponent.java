/*
 * Dagger subcomponent whose nested factory creates an AndroidInjector for SettingsActivity, which
 * sets that activity's injected fields.
 */
package com.quasabex.tingles.settings;

import dagger.android.AndroidInjector;

@dagger.Subcomponent
public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
  @dagger.Subcomponent.Factory
  public interface SettingsActivitySubcomponentBuilder extends AndroidInjector.Factory<SettingsActivity> {
  }
}
