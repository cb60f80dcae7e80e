/*
 * Supplies AppBus objects to Dagger from one shared factory instance. get() builds a fresh AppBus
 * on each call, so sharing one bus depends on how it is bound.
 */
package com.quasabex.tingles.base.messaging;

import dagger.internal.Factory;

public final class TimerFactory implements Factory<AppBus> {
  @Override
  public AppBus get() {
    return newInstance();
  }

  public static TimerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static AppBus newInstance() {
    return new AppBus();
  }

  private static final class SingletonHolder {
    private static final TimerFactory INSTANCE = new TimerFactory();
  }
}
