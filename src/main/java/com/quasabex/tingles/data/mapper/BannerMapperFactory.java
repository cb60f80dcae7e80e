/*
 * Supplies BannerMapper instances, constructing a fresh one on each get() call.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

/**
 * Creates and injects banner mapper
 */
public final class BannerMapperFactory implements Factory<BannerMapper> {
  @Override
  public BannerMapper get() {
    return provideBannerMapper();
  }

  public static BannerMapperFactory create() {
    return BannerMapperFactory.SingletonHolder.INSTANCE;
  }

  public static BannerMapper provideBannerMapper() {
    return new BannerMapper();
  }

  /**
   * Loaded on first create() call; the JVM runs this initialiser once, so all callers get one
   * factory.
   */
  private static final class SingletonHolder {
    private static final BannerMapperFactory INSTANCE = new BannerMapperFactory();
  }
}
