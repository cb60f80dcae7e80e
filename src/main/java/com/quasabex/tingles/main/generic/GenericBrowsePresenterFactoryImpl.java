/*
 * Creates one GenericBrowseViewModel per view state and resolves each of its six dependencies from
 * a Provider at creation time.
 */
package com.quasabex.tingles.main.generic;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.remote.TinglesApi;

/**
 * Builds a GenericBrowseViewModel for a given view state; the constructor only stores the Provider
 * holders.
 */
public final class GenericBrowsePresenterFactoryImpl implements GenericBrowseViewModel.Factory {
  private final javax.inject.Provider<TinglesApi> remoteDataSource;

  private final javax.inject.Provider<PaginatedModuleMapper> localDataSource;

  private final javax.inject.Provider<MonetizationRepository> monetizationRepository;

  private final javax.inject.Provider<VideoHistoryRepository> contentRepository;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  private final javax.inject.Provider<AbTestManager> appServices;

  /**
   * No Provider is queried here, so nothing is built until create runs.
   */
  public GenericBrowsePresenterFactoryImpl(
      javax.inject.Provider<TinglesApi> remoteDataSource, javax.inject.Provider<PaginatedModuleMapper> localDataSource,
      javax.inject.Provider<MonetizationRepository> monetizationRepository,
      javax.inject.Provider<VideoHistoryRepository> contentRepository,
      javax.inject.Provider<AnalyticsTracker> analyticsTracker, javax.inject.Provider<AbTestManager> appServices) {
    this.remoteDataSource = remoteDataSource;
    this.localDataSource = localDataSource;
    this.monetizationRepository = monetizationRepository;
    this.contentRepository = contentRepository;
    this.analyticsTracker = analyticsTracker;
    this.appServices = appServices;
  }

  @Override
  public GenericBrowseViewModel create(GenericBrowseViewState arg) {
    // Arguments are positional and must follow GenericBrowseViewModel's constructor: the state,
    // then the API, mapper, monetization repository, history repository, analytics tracker and A/B
    // test manager, whatever the field names say. Each call invokes get() on all six providers, so
    // whether view models share an instance depends on how each Provider is scoped.
    return new GenericBrowseViewModel(arg, remoteDataSource.get(), localDataSource.get(), monetizationRepository.get(), contentRepository.get(), analyticsTracker.get(), appServices.get());
  }
}
