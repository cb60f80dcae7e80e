/*
 * Assembles a VideoHistoryRepository from two VideoPlaybackDao providers, three mappers, a
 * MonetizationRepository, an AppBus and an AnalyticsTracker. create() and the constructor only
 * store the providers, and nothing is resolved until get(). get() fetches seven dependencies
 * eagerly, wraps the tracker provider in a Lazy, and passes everything to newInstance(), which
 * calls the repository constructor in the same argument order. No instance is cached here, so each
 * get() yields a new repository.
 */
package com.quasabex.tingles.base.repositories;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.data.mapper.EntityToArtistMapper;
import com.quasabex.tingles.data.mapper.EntityToVideoMapper;
import com.quasabex.tingles.data.mapper.VideoToEntityMapper;
import com.quasabex.tingles.data.persistent.room.dao.VideoPlaybackDao;

public final class PurchaseRepositoryFactory implements Factory<VideoHistoryRepository> {
  /**
   * Supplies the first DAO argument. It and videoPlaybackDaoProvider are separate fields of the
   * same type, each resolved on its own, so whether both arguments are one object depends on their
   * bindings.
   */
  private final Provider<VideoPlaybackDao> playbackHistoryDaoProvider;

  private final Provider<EntityToVideoMapper> entityToVideoMapperProvider;

  private final Provider<EntityToArtistMapper> entityToArtistMapperProvider;

  private final Provider<VideoToEntityMapper> videoEntryMapperProvider;

  private final Provider<MonetizationRepository> monetizationRepositoryProvider;

  private final Provider<VideoPlaybackDao> videoPlaybackDaoProvider;

  private final Provider<AppBus> appBusProvider;

  /**
   * Kept as a Provider and only used through DoubleCheck.lazy, never resolved directly here.
   */
  private final Provider<AnalyticsTracker> trackingProvider;

  public PurchaseRepositoryFactory(Provider<VideoPlaybackDao> playbackHistoryDaoProvider,
      Provider<EntityToVideoMapper> entityToVideoMapperProvider,
      Provider<EntityToArtistMapper> entityToArtistMapperProvider,
      Provider<VideoToEntityMapper> videoEntryMapperProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider,
      Provider<VideoPlaybackDao> videoPlaybackDaoProvider, Provider<AppBus> appBusProvider,
      Provider<AnalyticsTracker> trackingProvider) {
    this.playbackHistoryDaoProvider = playbackHistoryDaoProvider;
    this.entityToVideoMapperProvider = entityToVideoMapperProvider;
    this.entityToArtistMapperProvider = entityToArtistMapperProvider;
    this.videoEntryMapperProvider = videoEntryMapperProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
    this.videoPlaybackDaoProvider = videoPlaybackDaoProvider;
    this.appBusProvider = appBusProvider;
    this.trackingProvider = trackingProvider;
  }

  public static PurchaseRepositoryFactory create(
      Provider<VideoPlaybackDao> playbackHistoryDaoProvider,
      Provider<EntityToVideoMapper> entityToVideoMapperProvider,
      Provider<EntityToArtistMapper> entityToArtistMapperProvider,
      Provider<VideoToEntityMapper> videoEntryMapperProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider,
      Provider<VideoPlaybackDao> videoPlaybackDaoProvider, Provider<AppBus> appBusProvider,
      Provider<AnalyticsTracker> trackingProvider) {
    return new PurchaseRepositoryFactory(playbackHistoryDaoProvider, entityToVideoMapperProvider,
        entityToArtistMapperProvider, videoEntryMapperProvider, monetizationRepositoryProvider,
        videoPlaybackDaoProvider, appBusProvider, trackingProvider);
  }

  /**
   * Parameter order must match the repository constructor. The two VideoPlaybackDao arguments
   * share a type, so swapping them would still compile.
   */
  public static VideoHistoryRepository newInstance(VideoPlaybackDao playbackHistoryDao,
      EntityToVideoMapper entityToVideoMapper, EntityToArtistMapper entityToArtistMapper,
      VideoToEntityMapper videoEntryMapper, MonetizationRepository monetizationRepository,
      VideoPlaybackDao videoPlaybackDao, AppBus appBus, Lazy<AnalyticsTracker> tracking) {
    return new VideoHistoryRepository(playbackHistoryDao, entityToVideoMapper, entityToArtistMapper,
        videoEntryMapper, monetizationRepository, videoPlaybackDao, appBus, tracking);
  }

  @Override
  public VideoHistoryRepository get() {
    // DoubleCheck.lazy returns a Lazy that calls trackingProvider.get() at most once, on first
    // use, so the tracker is not built while the repository is constructed. Each get() makes a new
    // Lazy.
    return newInstance(playbackHistoryDaoProvider.get(), entityToVideoMapperProvider.get(),
        entityToArtistMapperProvider.get(), videoEntryMapperProvider.get(),
        monetizationRepositoryProvider.get(), videoPlaybackDaoProvider.get(), appBusProvider.get(),
        DoubleCheck.lazy(trackingProvider));
  }
}
