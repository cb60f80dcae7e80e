/*
 * Builds a DownloadEntryMapper from two mapper dependencies, one for each direction between videos
 * and entities. The constructor and create only store the two providers. Providers are read only
 * inside get(), which passes their values to newInstance.
 */
package com.quasabex.tingles.player.download;

import com.quasabex.tingles.data.mapper.EntityToVideoMapper;
import com.quasabex.tingles.data.mapper.VideoToEntityMapper;

/** This factory provides an instance of the download entry mapper. */
public final class DownloadDependencyFactory implements dagger.internal.Factory<DownloadEntryMapper> {
  private final javax.inject.Provider<VideoToEntityMapper> videoToEntityMapperProvider;
  private final javax.inject.Provider<EntityToVideoMapper> entityToVideoMapperProvider;

  public DownloadDependencyFactory(javax.inject.Provider<VideoToEntityMapper> videoToEntityMapperProvider, javax.inject.Provider<EntityToVideoMapper> entityToVideoMapperProvider) {
    this.videoToEntityMapperProvider = videoToEntityMapperProvider;
    this.entityToVideoMapperProvider = entityToVideoMapperProvider;
  }

  public static DownloadDependencyFactory create(javax.inject.Provider<VideoToEntityMapper> videoToEntityMapperProvider, javax.inject.Provider<EntityToVideoMapper> entityToVideoMapperProvider) {
    return new DownloadDependencyFactory(videoToEntityMapperProvider, entityToVideoMapperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build a mapper without going
   * through providers.
   */
  public static DownloadEntryMapper newInstance(VideoToEntityMapper videoToEntityMapper, EntityToVideoMapper entityToVideoMapper) {
    return new DownloadEntryMapper(videoToEntityMapper, entityToVideoMapper);
  }

  @Override
  public DownloadEntryMapper get() {
    // Each call asks both providers again and builds a new mapper, because this factory keeps no
    // cache of its own.
    return newInstance(videoToEntityMapperProvider.get(), entityToVideoMapperProvider.get());
  }
}
