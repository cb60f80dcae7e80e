/*
 * Builds PlaylistViewModel instances for its assisted-factory interface. The constructor stores
 * six providers, and create combines the caller's PlaylistViewState with one get() from each
 * provider. In order, these pass the API client, the paginated module mapper, the monetization and
 * video-history repositories, the analytics tracker and the AbTestManager.
 */
package com.quasabex.tingles.main.playlist;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.remote.TinglesApi;

public final class PlaylistPresenterFactory
    implements PlaylistViewModel.AssistedFactory {
  /**
   * Dependencies are held as providers, not instances, so each view model gets whatever the
   * provider yields at creation time.
   */
  private final javax.inject.Provider<TinglesApi> tinglesApiProvider;

  private final javax.inject.Provider<PaginatedModuleMapper> paginatedModuleMapperProvider;

  private final javax.inject.Provider<MonetizationRepository> monetizationRepositoryProvider;

  private final javax.inject.Provider<VideoHistoryRepository> videoHistoryRepositoryProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final javax.inject.Provider<AbTestManager> abTestManagerProvider;

  public PlaylistPresenterFactory(javax.inject.Provider<TinglesApi> tinglesApiProvider,
      javax.inject.Provider<PaginatedModuleMapper> paginatedModuleMapperProvider,
      javax.inject.Provider<MonetizationRepository> monetizationRepositoryProvider,
      javax.inject.Provider<VideoHistoryRepository> videoHistoryRepositoryProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<AbTestManager> abTestManagerProvider) {
    this.tinglesApiProvider = tinglesApiProvider;
    this.paginatedModuleMapperProvider = paginatedModuleMapperProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
    this.videoHistoryRepositoryProvider = videoHistoryRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public PlaylistViewModel create(PlaylistViewState currentState) {
    // Every provider is asked once per call, left to right. The state comes first and is passed
    // through unchanged.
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
