/*
 * Dagger subcomponent that injects WelcomeActivity members, created through its nested
 * AndroidInjector factory.
 */
package com.quasabex.tingles.onboarding;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<WelcomeActivity> {
  }
}
