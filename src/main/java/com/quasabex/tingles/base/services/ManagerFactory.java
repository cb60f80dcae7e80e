/*
 * Builds a NetworkStateReceiver around an AppBus fetched from its provider at get() time. Each
 * call yields a new receiver, and whether receivers share a bus depends on how AppBus is bound.
 */
package com.quasabex.tingles.base.services;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.quasabex.tingles.base.messaging.AppBus;

public final class ManagerFactory implements Factory<NetworkStateReceiver> {
  private final Provider<AppBus> appBusProvider;

  public ManagerFactory(Provider<AppBus> appBusProvider) {
    this.appBusProvider = appBusProvider;
  }

  public static ManagerFactory create(Provider<AppBus> appBusProvider) {
    return new ManagerFactory(appBusProvider);
  }

  public static NetworkStateReceiver newInstance(AppBus appBus) {
    return new NetworkStateReceiver(appBus);
  }

  @Override
  public NetworkStateReceiver get() {
    return newInstance(appBusProvider.get());
  }
}
