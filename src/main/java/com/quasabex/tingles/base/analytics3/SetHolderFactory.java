/*
 * Builds an AnalyticsBroadcaster around the whole AnalyticsProvider set that Dagger resolves,
 * passing the set to its constructor.
 */
package com.quasabex.tingles.base.analytics3;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SetHolderFactory implements Factory<AnalyticsBroadcaster> {
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public SetHolderFactory(Provider<Set<AnalyticsProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  public static SetHolderFactory create(Provider<Set<AnalyticsProvider>> providersProvider) {
    return new SetHolderFactory(providersProvider);
  }

  public static AnalyticsBroadcaster newInstance(Set<AnalyticsProvider> providers) {
    return new AnalyticsBroadcaster(providers);
  }

  @Override
  public AnalyticsBroadcaster get() {
    // The set is fetched again on each get(), and a new broadcaster is built around it.
    return newInstance(providersProvider.get());
  }
}
