/*
 * Creates WelcomeViewModel instances from an initial state, adding the AbTestManager taken from
 * the stored provider at each create call rather than once at construction.
 */
package com.quasabex.tingles.onboarding;

import com.quasabex.tingles.base.services.AbTestManager;

public final class WelcomeActivitySubcomponentFactoryImpl implements WelcomeViewModel.WelcomeViewModelFactory {
  private final javax.inject.Provider<AbTestManager> analyticsServiceProvider;

  public WelcomeActivitySubcomponentFactoryImpl(
      javax.inject.Provider<AbTestManager> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public WelcomeViewModel create(WelcomeViewState initialState) {
    return new WelcomeViewModel(initialState, analyticsServiceProvider.get());
  }
}
