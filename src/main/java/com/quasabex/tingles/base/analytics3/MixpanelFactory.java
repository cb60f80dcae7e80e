package com.quasabex.tingles.base.analytics3;

import com.mixpanel.android.mpmetrics.q;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Wraps the injected q instance in a MixpanelProvider.
 */
public final class MixpanelFactory implements Factory<MixpanelProvider> {
  private final Provider<q> mixpanelProvider;

  public MixpanelFactory(Provider<q> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MixpanelFactory create(Provider<q> mixpanelProvider) {
    return new MixpanelFactory(mixpanelProvider);
  }

  public static MixpanelProvider newInstance(q mixpanel) {
    return new MixpanelProvider(mixpanel);
  }

  @Override
  public MixpanelProvider get() {
    // Each call resolves q again and returns a new MixpanelProvider; whether q is shared depends
    // on how it is bound.
    return newInstance(mixpanelProvider.get());
  }
}
