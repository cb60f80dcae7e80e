package com.quasabex.tingles.base.analytics3;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Wraps the injected MixpanelAPI instance in a MixpanelProvider.
 */
public final class MixpanelFactory implements Factory<MixpanelProvider> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  public MixpanelFactory(Provider<MixpanelAPI> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MixpanelFactory create(Provider<MixpanelAPI> mixpanelProvider) {
    return new MixpanelFactory(mixpanelProvider);
  }

  public static MixpanelProvider newInstance(MixpanelAPI mixpanel) {
    return new MixpanelProvider(mixpanel);
  }

  @Override
  public MixpanelProvider get() {
    // Each call resolves MixpanelAPI again and returns a new MixpanelProvider; whether MixpanelAPI is shared depends
    // on how it is bound.
    return newInstance(mixpanelProvider.get());
  }
}
