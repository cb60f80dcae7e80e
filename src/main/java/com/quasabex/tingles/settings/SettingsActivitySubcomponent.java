package com.quasabex.tingles.settings;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects SettingsActivity, created through an AndroidInjector.Factory.
 */
public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
  public interface SettingsActivitySubcomponentBuilder extends AndroidInjector.Factory<SettingsActivity> {
  }
}
