/*
 * Creates an ApiBaseUrlProvider from an AbTestManager resolved on each get() call, with
 * newInstance() doing the construction. Nothing is cached, so separate calls give separate objects
 * built around whatever AbTestManager the binding returns.
 */
package com.quasabex.tingles.base.services;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotifierFactory implements Factory<ApiBaseUrlProvider> {
  private final Provider<AbTestManager> abTestManagerProvider;

  public NotifierFactory(Provider<AbTestManager> abTestManagerProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
  }

  public static NotifierFactory create(Provider<AbTestManager> abTestManagerProvider) {
    return new NotifierFactory(abTestManagerProvider);
  }

  public static ApiBaseUrlProvider newInstance(AbTestManager abTestManager) {
    return new ApiBaseUrlProvider(abTestManager);
  }

  @Override
  public ApiBaseUrlProvider get() {
    return newInstance(abTestManagerProvider.get());
  }
}
