/*
 * Assembles a LikedVideosRepository from ten dependencies: an AppBus, the TinglesApi, a
 * LikedVideoDao, a MonetizationRepository, a DownloadRepository, a SyncScheduler and four mappers.
 * The constructor and create() only keep the providers. On get(), eight are resolved at once,
 * while TinglesApi and DownloadRepository are handed over as Lazy wrappers that resolve on first
 * use. newInstance() forwards its arguments unchanged and in order to the repository constructor,
 * and no result is cached.
 */
package com.quasabex.tingles.base.repositories;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.tasks.SyncScheduler;
import com.quasabex.tingles.base.viewmodels.VideoResponseMapper;
import com.quasabex.tingles.data.mapper.EntityToVideoMapper;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.mapper.VideoToEntityMapper;
import com.quasabex.tingles.data.persistent.room.dao.LikedVideoDao;
import com.quasabex.tingles.data.remote.TinglesApi;

public final class RepositoryFactory implements Factory<LikedVideosRepository> {
  private final Provider<AppBus> appBusProvider;

  /**
   * Resolved only through DoubleCheck.lazy in get(), so the API object is not fetched until the
   * repository first asks for it.
   */
  private final Provider<TinglesApi> tinglesApiProvider;

  private final Provider<LikedVideoDao> likedVideoDaoProvider;

  /**
   * Resolved eagerly, so obtaining a LikedVideosRepository also builds or fetches a
   * MonetizationRepository.
   */
  private final Provider<MonetizationRepository> monetizationRepositoryProvider;

  /**
   * Also wrapped lazily, so the repository can be built before any DownloadRepository has been
   * resolved.
   */
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<SyncScheduler> syncSchedulerProvider;

  private final Provider<EntityToVideoMapper> entityToVideoMapperProvider;

  private final Provider<VideoToEntityMapper> videoToEntityMapperProvider;

  private final Provider<VideoResponseMapper> videoResponseMapperProvider;

  private final Provider<PaginatedModuleMapper> paginatedModuleMapperProvider;

  /**
   * Only stores providers; no dependency is resolved until get().
   */
  public RepositoryFactory(
      Provider<AppBus> appBusProvider,
      Provider<TinglesApi> tinglesApiProvider,
      Provider<LikedVideoDao> likedVideoDaoProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<SyncScheduler> syncSchedulerProvider,
      Provider<EntityToVideoMapper> entityToVideoMapperProvider,
      Provider<VideoToEntityMapper> videoToEntityMapperProvider,
      Provider<VideoResponseMapper> videoResponseMapperProvider,
      Provider<PaginatedModuleMapper> paginatedModuleMapperProvider
  ) {
    this.appBusProvider = appBusProvider;
    this.tinglesApiProvider = tinglesApiProvider;
    this.likedVideoDaoProvider = likedVideoDaoProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.entityToVideoMapperProvider = entityToVideoMapperProvider;
    this.videoToEntityMapperProvider = videoToEntityMapperProvider;
    this.videoResponseMapperProvider = videoResponseMapperProvider;
    this.paginatedModuleMapperProvider = paginatedModuleMapperProvider;
  }

  public static RepositoryFactory create(
      Provider<AppBus> appBusProvider,
      Provider<TinglesApi> tinglesApiProvider,
      Provider<LikedVideoDao> likedVideoDaoProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<SyncScheduler> syncSchedulerProvider,
      Provider<EntityToVideoMapper> entityToVideoMapperProvider,
      Provider<VideoToEntityMapper> videoToEntityMapperProvider,
      Provider<VideoResponseMapper> videoResponseMapperProvider,
      Provider<PaginatedModuleMapper> paginatedModuleMapperProvider
  ) {
    return new RepositoryFactory(
        appBusProvider,
        tinglesApiProvider,
        likedVideoDaoProvider,
        monetizationRepositoryProvider,
        downloadRepositoryProvider,
        syncSchedulerProvider,
        entityToVideoMapperProvider,
        videoToEntityMapperProvider,
        videoResponseMapperProvider,
        paginatedModuleMapperProvider
    );
  }

  /**
   * Mixes plain objects with two Lazy wrappers. The order must mirror the LikedVideosRepository
   * constructor, which receives each argument unchanged.
   */
  public static LikedVideosRepository newInstance(
      AppBus appBus,
      Lazy<TinglesApi> tinglesApi,
      LikedVideoDao likedVideoDao,
      MonetizationRepository monetizationRepository,
      Lazy<DownloadRepository> downloadRepository,
      SyncScheduler syncScheduler,
      EntityToVideoMapper entityToVideoMapper,
      VideoToEntityMapper videoToEntityMapper,
      VideoResponseMapper videoResponseMapper,
      PaginatedModuleMapper paginatedModuleMapper
  ) {
    return new LikedVideosRepository(
        appBus,
        tinglesApi,
        likedVideoDao,
        monetizationRepository,
        downloadRepository,
        syncScheduler,
        entityToVideoMapper,
        videoToEntityMapper,
        videoResponseMapper,
        paginatedModuleMapper
    );
  }

  @Override
  public LikedVideosRepository get() {
    // Arguments are evaluated left to right, so the bus, DAO, monetization repository, scheduler
    // and mappers are fetched in that order, while each Lazy only records its provider. A Lazy
    // made by DoubleCheck.lazy calls its provider at most once, on its first get(), and keeps the
    // value. Because this get() builds new Lazy objects each time, two repositories never share
    // them.
    return newInstance(
        appBusProvider.get(),
        DoubleCheck.lazy(tinglesApiProvider),
        likedVideoDaoProvider.get(),
        monetizationRepositoryProvider.get(),
        DoubleCheck.lazy(downloadRepositoryProvider),
        syncSchedulerProvider.get(),
        entityToVideoMapperProvider.get(),
        videoToEntityMapperProvider.get(),
        videoResponseMapperProvider.get(),
        paginatedModuleMapperProvider.get()
    );
  }
}
