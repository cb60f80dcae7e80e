/*
 * Supplies a VideoToEntityMapper that depends on an ArtistToEntityMapper: get() pulls the artist
 * mapper from artistMapperProvider and passes it into a new video mapper.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates and injects video to entity mapper
 */
public final class VideoToEntityMapperFactory implements Factory<VideoToEntityMapper> {
  private final Provider<ArtistToEntityMapper> artistMapperProvider;

  public VideoToEntityMapperFactory(Provider<ArtistToEntityMapper> artistMapperProvider) {
    this.artistMapperProvider = artistMapperProvider;
  }

  public static VideoToEntityMapperFactory create(Provider<ArtistToEntityMapper> artistMapperProvider) {
    return new VideoToEntityMapperFactory(artistMapperProvider);
  }

  public static VideoToEntityMapper provideVideoToEntityMapper(ArtistToEntityMapper artistMapper) {
    return new VideoToEntityMapper(artistMapper);
  }

  @Override
  public VideoToEntityMapper get() {
    // The provider is asked on every call, so whether video mappers share one artist mapper
    // depends on that provider, not this class.
    return provideVideoToEntityMapper(artistMapperProvider.get());
  }
}
