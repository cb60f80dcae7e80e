/*
 * Creates a MonetizationRepository for Dagger from a LifecycleManager and an AppBus. Both are
 * fetched from their providers when get() runs, not when the factory is built.
 */
package com.quasabex.tingles.base.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.services.LifecycleManager;

public final class MonetizationRepositoryFactory implements Factory<MonetizationRepository> {
  private final Provider<LifecycleManager> lifecycleManagerProvider;

  private final Provider<AppBus> appBusProvider;

  public MonetizationRepositoryFactory(Provider<LifecycleManager> lifecycleManagerProvider,
      Provider<AppBus> appBusProvider) {
    this.lifecycleManagerProvider = lifecycleManagerProvider;
    this.appBusProvider = appBusProvider;
  }

  public static MonetizationRepositoryFactory create(
      Provider<LifecycleManager> lifecycleManagerProvider, Provider<AppBus> appBusProvider) {
    return new MonetizationRepositoryFactory(lifecycleManagerProvider, appBusProvider);
  }

  /**
   * Takes objects that are already resolved, so the repository can be built without providers;
   * get() goes through this method too.
   */
  public static MonetizationRepository newInstance(LifecycleManager lifecycleManager,
      AppBus appBus) {
    return new MonetizationRepository(lifecycleManager, appBus);
  }

  @Override
  public MonetizationRepository get() {
    // Arguments are evaluated left to right, lifecycle manager before bus, and each call
    // constructs a separate repository.
    return newInstance(lifecycleManagerProvider.get(), appBusProvider.get());
  }
}
