/*
 * Creates MeTopArtistViewModel instances from a GenericBrowseViewState and six dependencies kept
 * as javax.inject providers. The constructor only stores the providers. Each create call invokes
 * get on all six providers before it constructs the view model. The shape matches
 * ArtistProfilePresenterFactory without the ArtistMapper provider.
 */
package com.quasabex.tingles.main.artist.top;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.remote.TinglesApi;
import com.quasabex.tingles.main.generic.GenericBrowseViewState;

public final class MeTopArtistPresenterFactory implements MeTopArtistViewModel.ViewModelFactory {
  private final javax.inject.Provider<TinglesApi> remoteApi;

  private final javax.inject.Provider<PaginatedModuleMapper> preferences;

  private final javax.inject.Provider<MonetizationRepository> monetizationRepository;

  private final javax.inject.Provider<VideoHistoryRepository> artistRepository;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  private final javax.inject.Provider<AbTestManager> sessionService;

  public MeTopArtistPresenterFactory(javax.inject.Provider<TinglesApi> remoteApi,
      javax.inject.Provider<PaginatedModuleMapper> preferences,
      javax.inject.Provider<MonetizationRepository> monetizationRepository,
      javax.inject.Provider<VideoHistoryRepository> artistRepository,
      javax.inject.Provider<AnalyticsTracker> analyticsTracker, javax.inject.Provider<AbTestManager> sessionService) {
    this.remoteApi = remoteApi;
    this.preferences = preferences;
    this.monetizationRepository = monetizationRepository;
    this.artistRepository = artistRepository;
    this.analyticsTracker = analyticsTracker;
    this.sessionService = sessionService;
  }

  @Override
  public MeTopArtistViewModel create(GenericBrowseViewState startState) {
    // Arguments follow the view model constructor's order: state, TinglesApi,
    // PaginatedModuleMapper, MonetizationRepository, VideoHistoryRepository, AnalyticsTracker,
    // AbTestManager. Check each Provider's type argument, not the field name, when editing.
    return new MeTopArtistViewModel(startState, remoteApi.get(), preferences.get(), monetizationRepository.get(), artistRepository.get(), analyticsTracker.get(), sessionService.get());
  }
}
