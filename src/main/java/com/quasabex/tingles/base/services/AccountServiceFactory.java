/*
 * Produces AbTestManager objects for Dagger from an AppBus, a Context and a LifecycleManager, each
 * resolved from its provider when get() runs. newInstance() passes them on in the same order. No
 * instance is kept, so every get() constructs a new manager.
 */
package com.quasabex.tingles.base.services;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.quasabex.tingles.base.messaging.AppBus;

public final class AccountServiceFactory implements Factory<AbTestManager> {
  private final Provider<AppBus> appBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LifecycleManager> lifecycleManagerProvider;

  public AccountServiceFactory(Provider<AppBus> appBusProvider, Provider<Context> contextProvider,
      Provider<LifecycleManager> lifecycleManagerProvider) {
    this.appBusProvider = appBusProvider;
    this.contextProvider = contextProvider;
    this.lifecycleManagerProvider = lifecycleManagerProvider;
  }

  public static AccountServiceFactory create(Provider<AppBus> appBusProvider,
      Provider<Context> contextProvider, Provider<LifecycleManager> lifecycleManagerProvider) {
    return new AccountServiceFactory(appBusProvider, contextProvider, lifecycleManagerProvider);
  }

  /**
   * Arguments follow the AbTestManager constructor order, bus before context, unlike
   * ServiceBindingFactory, which takes the context first.
   */
  public static AbTestManager newInstance(AppBus appBus, Context context,
      LifecycleManager lifecycleManager) {
    return new AbTestManager(appBus, context, lifecycleManager);
  }

  @Override
  public AbTestManager get() {
    return newInstance(appBusProvider.get(), contextProvider.get(), lifecycleManagerProvider.get());
  }
}
