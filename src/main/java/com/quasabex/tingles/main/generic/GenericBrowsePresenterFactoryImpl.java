package com.quasabex.tingles.main.generic;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.remote.TinglesApi;

/**
 * Builds a GenericBrowseViewModel for a given view state; the constructor only stores the k.a.a
 * holders.
 */
public final class GenericBrowsePresenterFactoryImpl implements GenericBrowseViewModel.Factory {
  private final k.a.a<TinglesApi> remoteDataSource;

  private final k.a.a<PaginatedModuleMapper> localDataSource;

  private final k.a.a<MonetizationRepository> monetizationRepository;

  private final k.a.a<VideoHistoryRepository> contentRepository;

  private final k.a.a<AnalyticsTracker> analyticsTracker;

  private final k.a.a<AbTestManager> appServices;

  public GenericBrowsePresenterFactoryImpl(
      k.a.a<TinglesApi> remoteDataSource, k.a.a<PaginatedModuleMapper> localDataSource,
      k.a.a<MonetizationRepository> monetizationRepository,
      k.a.a<VideoHistoryRepository> contentRepository,
      k.a.a<AnalyticsTracker> analyticsTracker, k.a.a<AbTestManager> appServices) {
    this.remoteDataSource = remoteDataSource;
    this.localDataSource = localDataSource;
    this.monetizationRepository = monetizationRepository;
    this.contentRepository = contentRepository;
    this.analyticsTracker = analyticsTracker;
    this.appServices = appServices;
  }

  @Override
  public GenericBrowseViewModel create(GenericBrowseViewState arg) {
    return new GenericBrowseViewModel(arg, remoteDataSource.get(), localDataSource.get(), monetizationRepository.get(), contentRepository.get(), analyticsTracker.get(), appServices.get());
  }
}
