/*
 * Assembles a DeepLinkResolver from a Context, an AnalyticsTracker, the TinglesApi, an
 * ArtistMapper, a VideoResponseMapper and a PlaylistMapper. The six providers are stored at
 * construction. get() resolves all of them eagerly in field order and hands the results to
 * newInstance(), which calls the resolver constructor in the same order. No instance is kept, so
 * each get() builds a new resolver.
 */
package com.quasabex.tingles.base.services;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.viewmodels.VideoResponseMapper;
import com.quasabex.tingles.data.mapper.ArtistMapper;
import com.quasabex.tingles.data.mapper.PlaylistMapper;
import com.quasabex.tingles.data.remote.TinglesApi;

public final class SyncServiceFactory implements Factory<DeepLinkResolver> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Resolved directly here, unlike RepositoryFactory, which wraps its TinglesApi provider in a
   * Lazy. Building a resolver therefore creates or fetches the API object at once.
   */
  private final Provider<TinglesApi> tinglesApiProvider;

  private final Provider<ArtistMapper> artistMapperProvider;

  private final Provider<VideoResponseMapper> videoResponseMapperProvider;

  private final Provider<PlaylistMapper> playlistMapperProvider;

  public SyncServiceFactory(Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TinglesApi> tinglesApiProvider, Provider<ArtistMapper> artistMapperProvider,
      Provider<VideoResponseMapper> videoResponseMapperProvider,
      Provider<PlaylistMapper> playlistMapperProvider) {
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.tinglesApiProvider = tinglesApiProvider;
    this.artistMapperProvider = artistMapperProvider;
    this.videoResponseMapperProvider = videoResponseMapperProvider;
    this.playlistMapperProvider = playlistMapperProvider;
  }

  public static SyncServiceFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TinglesApi> tinglesApiProvider, Provider<ArtistMapper> artistMapperProvider,
      Provider<VideoResponseMapper> videoResponseMapperProvider,
      Provider<PlaylistMapper> playlistMapperProvider) {
    return new SyncServiceFactory(contextProvider, analyticsTrackerProvider, tinglesApiProvider, artistMapperProvider, videoResponseMapperProvider, playlistMapperProvider);
  }

  /**
   * The order of Context, tracker, API and then the three mappers must match the DeepLinkResolver
   * constructor. The mapper parameters have distinct types, so the compiler rejects a swap among
   * them.
   */
  public static DeepLinkResolver newInstance(Context context,
      AnalyticsTracker analyticsTracker, TinglesApi tinglesApi, ArtistMapper artistMapper,
      VideoResponseMapper videoResponseMapper, PlaylistMapper playlistMapper) {
    return new DeepLinkResolver(context, analyticsTracker, tinglesApi, artistMapper, videoResponseMapper, playlistMapper);
  }

  @Override
  public DeepLinkResolver get() {
    return newInstance(contextProvider.get(), analyticsTrackerProvider.get(), tinglesApiProvider.get(), artistMapperProvider.get(), videoResponseMapperProvider.get(), playlistMapperProvider.get());
  }
}
