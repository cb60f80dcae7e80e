/*
 * Dagger factory that builds a new WeeklyActivityTracker from an AppBus each time get() is called.
 * get() pulls the bus from the provider and passes it to newInstance.
 */
package com.quasabex.tingles.base.analytics;

import com.quasabex.tingles.base.messaging.AppBus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsTrackerFactory implements Factory<WeeklyActivityTracker> {
  private final Provider<AppBus> sourceProvider;

  public AnalyticsTrackerFactory(Provider<AppBus> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public WeeklyActivityTracker get() {
    return newInstance(sourceProvider.get());
  }

  public static AnalyticsTrackerFactory create(Provider<AppBus> sourceProvider) {
    return new AnalyticsTrackerFactory(sourceProvider);
  }

  // newInstance is static, so code that already has an AppBus can build the tracker without a
  // provider.
  public static WeeklyActivityTracker newInstance(AppBus source) {
    return new WeeklyActivityTracker(source);
  }
}
