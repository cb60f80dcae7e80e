/*
 * Supplies a ModuleMapper assembled from six collaborating mappers: an ArtistMapper, a TriMapper
 * typed over VideoResponse, two Strings and VideoData, and playlist, banner, text and
 * artist-preview mappers. The constructor and create() only store the providers, so nothing is
 * resolved until get() runs. Each get() call asks every provider once, in the order the fields are
 * declared, and builds a new ModuleMapper from the results.
 */
package com.quasabex.tingles.data.mapper;

import com.quasabex.tingles.data.model.VideoData;
import com.quasabex.tingles.data.remote.VideoResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates and injects module mapper
 */
public final class ModuleMapperFactory implements Factory<ModuleMapper> {
  /**
   * daoProvider yields the ArtistMapper passed first to ModuleMapper.
   */
  private final Provider<ArtistMapper> daoProvider;

  private final Provider<TriMapper<VideoResponse, String, String, VideoData>> resultProvider;

  private final Provider<PlaylistMapper> playlistMapperProvider;

  private final Provider<BannerMapper> bannerMapperProvider;

  private final Provider<TextMapper> textMapperProvider;

  private final Provider<ArtistPreviewMapper> artistPreviewMapperProvider;

  public ModuleMapperFactory(Provider<ArtistMapper> daoProvider,
      Provider<TriMapper<VideoResponse, String, String, VideoData>> resultProvider,
      Provider<PlaylistMapper> playlistMapperProvider, Provider<BannerMapper> bannerMapperProvider,
      Provider<TextMapper> textMapperProvider, Provider<ArtistPreviewMapper> artistPreviewMapperProvider) {
    this.daoProvider = daoProvider;
    this.resultProvider = resultProvider;
    this.playlistMapperProvider = playlistMapperProvider;
    this.bannerMapperProvider = bannerMapperProvider;
    this.textMapperProvider = textMapperProvider;
    this.artistPreviewMapperProvider = artistPreviewMapperProvider;
  }

  public static ModuleMapperFactory create(Provider<ArtistMapper> daoProvider,
      Provider<TriMapper<VideoResponse, String, String, VideoData>> resultProvider,
      Provider<PlaylistMapper> playlistMapperProvider, Provider<BannerMapper> bannerMapperProvider,
      Provider<TextMapper> textMapperProvider, Provider<ArtistPreviewMapper> artistPreviewMapperProvider) {
    return new ModuleMapperFactory(daoProvider, resultProvider, playlistMapperProvider, bannerMapperProvider, textMapperProvider, artistPreviewMapperProvider);
  }

  public static ModuleMapper provideModuleMapper(ArtistMapper dao,
      TriMapper<VideoResponse, String, String, VideoData> result, PlaylistMapper playlistMapper,
      BannerMapper bannerMapper, TextMapper textMapper, ArtistPreviewMapper artistPreviewMapper) {
    // Lets callers build a ModuleMapper from ready instances without any providers; argument order
    // must match the ModuleMapper constructor.
    return new ModuleMapper(dao, result, playlistMapper, bannerMapper, textMapper, artistPreviewMapper);
  }

  @Override
  public ModuleMapper get() {
    // A failure in any provider aborts get() before the ModuleMapper is constructed, so no partial
    // mapper is returned.
    return provideModuleMapper(daoProvider.get(), resultProvider.get(), playlistMapperProvider.get(), bannerMapperProvider.get(), textMapperProvider.get(), artistPreviewMapperProvider.get());
  }
}
