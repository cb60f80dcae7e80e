/*
 * Builds ExploreSeriesViewModel instances for a BasicPaginatedResponseViewState and fills the
 * remaining six constructor arguments from providers kept since construction. Values are drawn
 * from the providers only when create runs, once per provider per call.
 */
package com.quasabex.tingles.main.home.explore.playlists;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.remote.TinglesApi;
import com.quasabex.tingles.main.epoxy.BasicPaginatedResponseViewState;

import javax.inject.Provider;

public final class PlaylistsFactory implements ExploreSeriesViewModel.Factory {

  private final Provider<PaginatedModuleMapper> dataProvider;
  private final Provider<TinglesApi> remoteProvider;
  private final Provider<MonetizationRepository> monetizationProvider;
  private final Provider<VideoHistoryRepository> repositoryProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<AbTestManager> servicesProvider;

  /**
   * Assignments are by name, so the parameter order here (API before mapper) need not match the
   * field order. It only matters to whoever calls this constructor.
   */
  public PlaylistsFactory(
      Provider<TinglesApi> remoteProvider,
      Provider<PaginatedModuleMapper> dataProvider,
      Provider<MonetizationRepository> monetizationProvider,
      Provider<VideoHistoryRepository> repositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AbTestManager> servicesProvider) {
    this.remoteProvider = remoteProvider;
    this.dataProvider = dataProvider;
    this.monetizationProvider = monetizationProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ExploreSeriesViewModel create(BasicPaginatedResponseViewState state) {
    // The argument order must follow ExploreSeriesViewModel's constructor: state, API, mapper,
    // monetization, history, analytics, A/B manager.
    return new ExploreSeriesViewModel(
        state,
        remoteProvider.get(),
        dataProvider.get(),
        monetizationProvider.get(),
        repositoryProvider.get(),
        analyticsProvider.get(),
        servicesProvider.get());
  }
}
