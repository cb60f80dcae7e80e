/*
 * Supplies ArtistToEntityMapper instances, a new one per get() call, through one shared factory
 * object.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

/**
 * Creates and injects artist to entity mapper
 */
public final class ArtistToEntityMapperFactory implements Factory<ArtistToEntityMapper> {
  @Override
  public ArtistToEntityMapper get() {
    return provideArtistToEntityMapper();
  }

  public static ArtistToEntityMapperFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static ArtistToEntityMapper provideArtistToEntityMapper() {
    return new ArtistToEntityMapper();
  }

  /**
   * Holder class initialisation happens once, on the first create() call, giving every caller the
   * same factory instance without synchronisation.
   */
  private static final class SingletonHolder {
    private static final ArtistToEntityMapperFactory INSTANCE = new ArtistToEntityMapperFactory();
  }
}
