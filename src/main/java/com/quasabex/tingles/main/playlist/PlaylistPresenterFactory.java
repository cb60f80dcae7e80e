package com.quasabex.tingles.main.playlist;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.remote.TinglesApi;

/**
 * Keeps six providers and resolves none of them until create, so each create call reads all six
 * afresh, one per view model.
 */
public final class PlaylistPresenterFactory
    implements PlaylistViewModel.AssistedFactory {
  private final k.a.a<TinglesApi> tinglesApiProvider;

  private final k.a.a<PaginatedModuleMapper> paginatedModuleMapperProvider;

  private final k.a.a<MonetizationRepository> monetizationRepositoryProvider;

  private final k.a.a<VideoHistoryRepository> videoHistoryRepositoryProvider;

  private final k.a.a<AnalyticsTracker> analyticsTrackerProvider;

  private final k.a.a<AbTestManager> abTestManagerProvider;

  public PlaylistPresenterFactory(k.a.a<TinglesApi> tinglesApiProvider,
      k.a.a<PaginatedModuleMapper> paginatedModuleMapperProvider,
      k.a.a<MonetizationRepository> monetizationRepositoryProvider,
      k.a.a<VideoHistoryRepository> videoHistoryRepositoryProvider,
      k.a.a<AnalyticsTracker> analyticsTrackerProvider,
      k.a.a<AbTestManager> abTestManagerProvider) {
    this.tinglesApiProvider = tinglesApiProvider;
    this.paginatedModuleMapperProvider = paginatedModuleMapperProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
    this.videoHistoryRepositoryProvider = videoHistoryRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public PlaylistViewModel create(PlaylistViewState currentState) {
    // The providers are read left to right in the order shown. That order must match the
    // PlaylistViewModel constructor parameters one for one.
    return new PlaylistViewModel(
        currentState,
        tinglesApiProvider.get(),
        paginatedModuleMapperProvider.get(),
        monetizationRepositoryProvider.get(),
        videoHistoryRepositoryProvider.get(),
        analyticsTrackerProvider.get(),
        abTestManagerProvider.get());
  }
}
