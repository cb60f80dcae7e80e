package com.quasabex.tingles.onboarding;

import dagger.android.AndroidInjector;

/**
 * Injector for WelcomeActivity; Builder is the factory that creates it.
 */
public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
  public interface Builder extends AndroidInjector.Factory<WelcomeActivity> {
  }
}
