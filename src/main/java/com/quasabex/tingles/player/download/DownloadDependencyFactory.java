package com.quasabex.tingles.player.download;

import com.quasabex.tingles.data.mapper.EntityToVideoMapper;
import com.quasabex.tingles.data.mapper.VideoToEntityMapper;

/** This factory provides an instance of the download entry mapper. */
public final class DownloadDependencyFactory implements h.b.e_2<DownloadEntryMapper> {
  /**
   * Providers are held rather than instances, so each get() resolves them afresh.
   */
  private final k.a.a<VideoToEntityMapper> videoToEntityMapperProvider;
  private final k.a.a<EntityToVideoMapper> entityToVideoMapperProvider;

  public DownloadDependencyFactory(k.a.a<VideoToEntityMapper> videoToEntityMapperProvider, k.a.a<EntityToVideoMapper> entityToVideoMapperProvider) {
    this.videoToEntityMapperProvider = videoToEntityMapperProvider;
    this.entityToVideoMapperProvider = entityToVideoMapperProvider;
  }

  public static DownloadDependencyFactory create(k.a.a<VideoToEntityMapper> videoToEntityMapperProvider, k.a.a<EntityToVideoMapper> entityToVideoMapperProvider) {
    return new DownloadDependencyFactory(videoToEntityMapperProvider, entityToVideoMapperProvider);
  }

  /**
   * Builds directly from the given mappers, bypassing the providers.
   */
  public static DownloadEntryMapper newInstance(VideoToEntityMapper videoToEntityMapper, EntityToVideoMapper entityToVideoMapper) {
    return new DownloadEntryMapper(videoToEntityMapper, entityToVideoMapper);
  }

  @Override
  public DownloadEntryMapper get() {
    // Both providers are queried on every call, and a new DownloadEntryMapper is built each time.
    // Nothing is cached here.
    return newInstance(videoToEntityMapperProvider.get(), entityToVideoMapperProvider.get());
  }
}
