/*
 * Builds ExploreViewModel instances from a BasicPaginatedResponseViewState and pulls the other six
 * constructor arguments from providers held since construction. Each create call asks every
 * provider for a value at that moment, so nothing is fetched before a view model is needed. A new
 * provider must be added both as a field and at the matching position in the constructor call.
 */
package com.quasabex.tingles.main.home.explore.artist;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.remote.TinglesApi;
import com.quasabex.tingles.main.epoxy.BasicPaginatedResponseViewState;

import javax.inject.Provider;

public final class ArtistFactory implements ExploreViewModel.ExploreViewModelFactory {

  private final Provider<PaginatedModuleMapper> dataProvider;
  private final Provider<TinglesApi> remoteProvider;
  private final Provider<MonetizationRepository> monetizationProvider;
  private final Provider<VideoHistoryRepository> repositoryProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<AbTestManager> servicesProvider;

  /**
   * Unlike the albums and playlists factories, this constructor and create both take the mapper
   * before the API, and that follows ExploreViewModel's parameter order.
   */
  public ArtistFactory(
      Provider<PaginatedModuleMapper> dataProvider,
      Provider<TinglesApi> remoteProvider,
      Provider<MonetizationRepository> monetizationProvider,
      Provider<VideoHistoryRepository> repositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AbTestManager> servicesProvider) {
    this.dataProvider = dataProvider;
    this.remoteProvider = remoteProvider;
    this.monetizationProvider = monetizationProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ExploreViewModel create(BasicPaginatedResponseViewState state) {
    // The state passed in goes unchanged as the first argument, and the factory keeps no reference
    // to it.
    return new ExploreViewModel(
        state,
        dataProvider.get(),
        remoteProvider.get(),
        monetizationProvider.get(),
        repositoryProvider.get(),
        analyticsProvider.get(),
        servicesProvider.get());
  }
}
