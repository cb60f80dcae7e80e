/*
 * Builds HomeViewModel instances from a HomeViewState and supplies seven more constructor
 * arguments, including an Android Context, from providers stored at construction. Each provider is
 * asked for its value only inside create, once per call. Unlike the explore factories, the state
 * type here is HomeViewState, not the paginated response state.
 */
package com.quasabex.tingles.main.home.home;

import android.content.Context;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.remote.TinglesApi;

import javax.inject.Provider;

public final class HomeFactory implements HomeViewModel.Factory {

  private final Provider<PaginatedModuleMapper> dataProvider;
  private final Provider<TinglesApi> remoteProvider;
  private final Provider<MonetizationRepository> monetizationProvider;
  private final Provider<VideoHistoryRepository> repositoryProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<AbTestManager> servicesProvider;
  private final Provider<Context> contextProvider;

  /**
   * Parameters come in the same order that create passes them to HomeViewModel, API first and
   * Context last, though the field declarations list them differently.
   */
  public HomeFactory(
      Provider<TinglesApi> remoteProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<MonetizationRepository> monetizationProvider,
      Provider<AbTestManager> servicesProvider,
      Provider<PaginatedModuleMapper> dataProvider,
      Provider<VideoHistoryRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.remoteProvider = remoteProvider;
    this.analyticsProvider = analyticsProvider;
    this.monetizationProvider = monetizationProvider;
    this.servicesProvider = servicesProvider;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModel create(HomeViewState state) {
    // The Context is fetched from its provider on each call, so the view model gets whatever
    // Context the provider returns at creation time.
    return new HomeViewModel(
        state,
        remoteProvider.get(),
        analyticsProvider.get(),
        monetizationProvider.get(),
        servicesProvider.get(),
        dataProvider.get(),
        repositoryProvider.get(),
        contextProvider.get());
  }
}
