/*
 * Builds a LifecycleManager from an Application, a NetworkStateReceiver and an AppBus. Each is
 * resolved from its provider when get() runs and passed in that order through newInstance().
 * Nothing is cached, so every get() returns a new manager.
 */
package com.quasabex.tingles.base.services;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.quasabex.tingles.base.messaging.AppBus;

public final class LifecycleManagerFactory implements Factory<LifecycleManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkStateReceiver> networkStateReceiverProvider;

  private final Provider<AppBus> appBusProvider;

  public LifecycleManagerFactory(Provider<Application> applicationProvider,
      Provider<NetworkStateReceiver> networkStateReceiverProvider,
      Provider<AppBus> appBusProvider) {
    this.applicationProvider = applicationProvider;
    this.networkStateReceiverProvider = networkStateReceiverProvider;
    this.appBusProvider = appBusProvider;
  }

  public static LifecycleManagerFactory create(Provider<Application> applicationProvider,
      Provider<NetworkStateReceiver> networkStateReceiverProvider,
      Provider<AppBus> appBusProvider) {
    return new LifecycleManagerFactory(applicationProvider, networkStateReceiverProvider, appBusProvider);
  }

  public static LifecycleManager newInstance(Application application,
      NetworkStateReceiver networkStateReceiver, AppBus appBus) {
    return new LifecycleManager(application, networkStateReceiver, appBus);
  }

  @Override
  public LifecycleManager get() {
    // The receiver is requested before the bus. If it comes from ManagerFactory, that also
    // requests an AppBus, so whether receiver and manager share one bus depends on how AppBus is
    // bound.
    return newInstance(applicationProvider.get(), networkStateReceiverProvider.get(), appBusProvider.get());
  }
}
