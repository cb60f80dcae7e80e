/*
 * Hands Dagger a RevenueCatProvider that has no dependencies, and get() makes a new one on each
 * call.
 */
package com.quasabex.tingles.base.analytics3;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory<RevenueCatProvider> {
  @Override
  public RevenueCatProvider get() {
    return newInstance();
  }

  public static NoArgFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static RevenueCatProvider newInstance() {
    return new RevenueCatProvider();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first getInstance() call, without explicit
   * locking.
   */
  private static final class SingletonHolder {
    private static final NoArgFactory INSTANCE = new NoArgFactory();
  }
}
