package com.quasabex.tingles.main.artist.top;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.remote.TinglesApi;
import com.quasabex.tingles.main.generic.GenericBrowseViewState;

/**
 * Same pattern as the artist profile factory, with six dependencies and no ArtistMapper. Each call
 * yields a new view model.
 */
public final class MeTopArtistPresenterFactory implements MeTopArtistViewModel.ViewModelFactory {
  private final k.a.a<TinglesApi> remoteApi;

  private final k.a.a<PaginatedModuleMapper> preferences;

  private final k.a.a<MonetizationRepository> monetizationRepository;

  private final k.a.a<VideoHistoryRepository> artistRepository;

  private final k.a.a<AnalyticsTracker> analyticsTracker;

  private final k.a.a<AbTestManager> sessionService;

  /**
   * Keeps the holders only. No dependency is obtained before create.
   */
  public MeTopArtistPresenterFactory(k.a.a<TinglesApi> remoteApi,
      k.a.a<PaginatedModuleMapper> preferences,
      k.a.a<MonetizationRepository> monetizationRepository,
      k.a.a<VideoHistoryRepository> artistRepository,
      k.a.a<AnalyticsTracker> analyticsTracker, k.a.a<AbTestManager> sessionService) {
    this.remoteApi = remoteApi;
    this.preferences = preferences;
    this.monetizationRepository = monetizationRepository;
    this.artistRepository = artistRepository;
    this.analyticsTracker = analyticsTracker;
    this.sessionService = sessionService;
  }

  @Override
  public MeTopArtistViewModel create(GenericBrowseViewState startState) {
    // Every holder is asked again on each call. Argument order must follow the view model's
    // constructor. Go by each field's type, not its name, when reordering.
    return new MeTopArtistViewModel(startState, remoteApi.get(), preferences.get(), monetizationRepository.get(), artistRepository.get(), analyticsTracker.get(), sessionService.get());
  }
}
