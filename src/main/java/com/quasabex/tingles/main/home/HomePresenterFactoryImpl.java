package com.quasabex.tingles.main.home;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.player.service.PlayerConnection;

/**
 * Builds a HomeViewModel for a given MainViewState; the constructor only stores the eight k.a.a
 * holders.
 */
public final class HomePresenterFactoryImpl implements HomeViewModel.Factory {
  private final k.a.a<PlayerConnection> playerService;

  private final k.a.a<Navigator> appConfig;

  private final k.a.a<UserRepository> libraryRepository;

  private final k.a.a<AbTestManager> appServices;

  private final k.a.a<MonetizationRepository> monetizationRepository;

  private final k.a.a<AnalyticsTracker> analyticsTracker;

  private final k.a.a<VideoHistoryRepository> contentRepository;

  private final k.a.a<AppBus> preferences;

  public HomePresenterFactoryImpl(k.a.a<PlayerConnection> playerService,
      k.a.a<Navigator> appConfig, k.a.a<UserRepository> libraryRepository,
      k.a.a<AbTestManager> appServices,
      k.a.a<MonetizationRepository> monetizationRepository,
      k.a.a<AnalyticsTracker> analyticsTracker,
      k.a.a<VideoHistoryRepository> contentRepository, k.a.a<AppBus> preferences) {
    this.playerService = playerService;
    this.appConfig = appConfig;
    this.libraryRepository = libraryRepository;
    this.appServices = appServices;
    this.monetizationRepository = monetizationRepository;
    this.analyticsTracker = analyticsTracker;
    this.contentRepository = contentRepository;
    this.preferences = preferences;
  }

  @Override
  public HomeViewModel create(MainViewState arg) {
    return new HomeViewModel(arg, playerService.get(), appConfig.get(), libraryRepository.get(), appServices.get(), monetizationRepository.get(), analyticsTracker.get(), contentRepository.get(), preferences.get());
  }
}
