/*
 * Supplies EntityToArtistMapper instances, a new one each time get() or
 * provideEntityToArtistMapper runs.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

/**
 * Creates and injects entity to artist mapper
 */
public final class EntityToArtistMapperFactory implements Factory<EntityToArtistMapper> {
  @Override
  public EntityToArtistMapper get() {
    return provideEntityToArtistMapper();
  }

  public static EntityToArtistMapperFactory create() {
    return EntityToArtistMapperFactory.SingletonHolder.INSTANCE;
  }

  public static EntityToArtistMapper provideEntityToArtistMapper() {
    return new EntityToArtistMapper();
  }

  /**
   * The JVM initialises this holder only once, on first use, so create() always returns the same
   * factory without locking.
   */
  private static final class SingletonHolder {
    private static final EntityToArtistMapperFactory INSTANCE = new EntityToArtistMapperFactory();
  }
}
