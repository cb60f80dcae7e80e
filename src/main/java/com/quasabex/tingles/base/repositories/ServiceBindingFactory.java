/*
 * Builds a UserRepository for Dagger from a Context, an AppBus, an AnalyticsTracker and a
 * LifecycleManager. The four providers are stored at construction. Each is resolved on every get()
 * call, in that order, and newInstance() passes the results straight to the repository
 * constructor. Nothing is cached here, so each get() returns a new UserRepository.
 */
package com.quasabex.tingles.base.repositories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.services.LifecycleManager;

public final class ServiceBindingFactory implements Factory<UserRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AppBus> appBusProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<LifecycleManager> lifecycleManagerProvider;

  public ServiceBindingFactory(Provider<Context> contextProvider,
      Provider<AppBus> appBusProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LifecycleManager> lifecycleManagerProvider) {
    this.contextProvider = contextProvider;
    this.appBusProvider = appBusProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.lifecycleManagerProvider = lifecycleManagerProvider;
  }

  public static ServiceBindingFactory create(Provider<Context> contextProvider,
      Provider<AppBus> appBusProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LifecycleManager> lifecycleManagerProvider) {
    return new ServiceBindingFactory(contextProvider, appBusProvider, analyticsTrackerProvider, lifecycleManagerProvider);
  }

  public static UserRepository newInstance(Context context, AppBus appBus,
      AnalyticsTracker analyticsTracker, LifecycleManager lifecycleManager) {
    return new UserRepository(context, appBus, analyticsTracker, lifecycleManager);
  }

  @Override
  public UserRepository get() {
    // All four dependencies are fetched eagerly, with no Lazy wrapper. Resolving this repository
    // therefore also resolves the tracker and the lifecycle manager.
    return newInstance(contextProvider.get(), appBusProvider.get(), analyticsTrackerProvider.get(), lifecycleManagerProvider.get());
  }
}
