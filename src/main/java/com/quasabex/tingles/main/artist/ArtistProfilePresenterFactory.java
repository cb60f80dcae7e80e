/*
 * Builds an ArtistProfileViewModel from a starting view state plus seven dependencies held as
 * javax.inject providers. The constructor only stores the providers and resolves none of them.
 * Each create call invokes get on every provider once and hands the results to the view model
 * constructor together with the state. Whether two view models share a dependency therefore
 * depends on how each provider behaves, not on this class.
 */
package com.quasabex.tingles.main.artist;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.data.mapper.ArtistMapper;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.remote.TinglesApi;

public final class ArtistProfilePresenterFactory implements ArtistProfileViewModel.ArtistProfileViewModelFactory {
  private final javax.inject.Provider<TinglesApi> remoteApi;

  private final javax.inject.Provider<ArtistMapper> dataStore;

  private final javax.inject.Provider<PaginatedModuleMapper> preferences;

  private final javax.inject.Provider<MonetizationRepository> monetizationRepository;

  private final javax.inject.Provider<VideoHistoryRepository> artistRepository;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  private final javax.inject.Provider<AbTestManager> sessionService;

  public ArtistProfilePresenterFactory(javax.inject.Provider<TinglesApi> remoteApi,
      javax.inject.Provider<ArtistMapper> dataStore, javax.inject.Provider<PaginatedModuleMapper> preferences,
      javax.inject.Provider<MonetizationRepository> monetizationRepository,
      javax.inject.Provider<VideoHistoryRepository> artistRepository,
      javax.inject.Provider<AnalyticsTracker> analyticsTracker, javax.inject.Provider<AbTestManager> sessionService) {
    this.remoteApi = remoteApi;
    this.dataStore = dataStore;
    this.preferences = preferences;
    this.monetizationRepository = monetizationRepository;
    this.artistRepository = artistRepository;
    this.analyticsTracker = analyticsTracker;
    this.sessionService = sessionService;
  }

  @Override
  public ArtistProfileViewModel create(ArtistProfileViewState startState) {
    // Arguments follow the view model constructor's order: state, TinglesApi, ArtistMapper,
    // PaginatedModuleMapper, MonetizationRepository, VideoHistoryRepository, AnalyticsTracker,
    // AbTestManager. When editing this list, go by each Provider's type argument rather than by
    // the field name.
    return new ArtistProfileViewModel(startState, remoteApi.get(), dataStore.get(),
        preferences.get(), monetizationRepository.get(), artistRepository.get(),
        analyticsTracker.get(), sessionService.get());
  }
}
