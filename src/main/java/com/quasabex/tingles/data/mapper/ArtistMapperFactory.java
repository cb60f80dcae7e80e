/*
 * Supplies ArtistMapper instances, building a new one on every get() call.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

/**
 * Creates and injects artist mapper
 */
public final class ArtistMapperFactory implements Factory<ArtistMapper> {
  @Override
  public ArtistMapper get() {
    return provideArtistMapper();
  }

  public static ArtistMapperFactory create() {
    return ArtistMapperFactory.SingletonHolder.INSTANCE;
  }

  public static ArtistMapper provideArtistMapper() {
    return new ArtistMapper();
  }

  /**
   * The JVM initialises this holder once, on the first create() call, so every caller shares one
   * factory without locking.
   */
  private static final class SingletonHolder {
    private static final ArtistMapperFactory INSTANCE = new ArtistMapperFactory();
  }
}
