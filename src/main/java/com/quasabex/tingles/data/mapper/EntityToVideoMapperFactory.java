/*
 * Supplies an EntityToVideoMapper that depends on an EntityToArtistMapper: get() takes the artist
 * mapper from artistMapperProvider and passes it into a new video mapper.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates and injects entity to video mapper
 */
public final class EntityToVideoMapperFactory implements Factory<EntityToVideoMapper> {
  private final Provider<EntityToArtistMapper> artistMapperProvider;

  public EntityToVideoMapperFactory(Provider<EntityToArtistMapper> artistMapperProvider) {
    this.artistMapperProvider = artistMapperProvider;
  }

  public static EntityToVideoMapperFactory create(Provider<EntityToArtistMapper> artistMapperProvider) {
    return new EntityToVideoMapperFactory(artistMapperProvider);
  }

  public static EntityToVideoMapper provideEntityToVideoMapper(EntityToArtistMapper artistMapper) {
    return new EntityToVideoMapper(artistMapper);
  }

  @Override
  public EntityToVideoMapper get() {
    // Each call asks the provider anew, so whether mappers share one EntityToArtistMapper depends
    // on that provider, not on this class.
    return provideEntityToVideoMapper(artistMapperProvider.get());
  }
}
