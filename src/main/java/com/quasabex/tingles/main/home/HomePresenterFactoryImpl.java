/*
 * Creates a HomeViewModel for each MainViewState passed in and draws its eight collaborators from
 * Providers only when create is called.
 */
package com.quasabex.tingles.main.home;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.player.service.PlayerConnection;
import javax.inject.Provider;

/**
 * Builds a HomeViewModel for a given MainViewState; the constructor only stores the eight Provider
 * holders.
 */
public final class HomePresenterFactoryImpl implements HomeViewModel.Factory {
  private final Provider<PlayerConnection> playerService;

  private final Provider<Navigator> appConfig;

  private final Provider<UserRepository> libraryRepository;

  private final Provider<AbTestManager> appServices;

  private final Provider<MonetizationRepository> monetizationRepository;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<VideoHistoryRepository> contentRepository;

  private final Provider<AppBus> preferences;

  /**
   * Stores the providers without calling them, so a null provider would only fail later, with a
   * NullPointerException in create.
   */
  public HomePresenterFactoryImpl(Provider<PlayerConnection> playerService,
      Provider<Navigator> appConfig, Provider<UserRepository> libraryRepository,
      Provider<AbTestManager> appServices,
      Provider<MonetizationRepository> monetizationRepository,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<VideoHistoryRepository> contentRepository, Provider<AppBus> preferences) {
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
    // The order is fixed by HomeViewModel's constructor: state, player connection, navigator, user
    // repository, A/B test manager, monetization repository, analytics tracker, video history
    // repository and app bus. The field names do not describe these types, so match arguments by
    // type when editing. Each create call asks every provider again, so instance sharing across
    // view models follows the providers' scoping.
    return new HomeViewModel(arg, playerService.get(), appConfig.get(), libraryRepository.get(), appServices.get(), monetizationRepository.get(), analyticsTracker.get(), contentRepository.get(), preferences.get());
  }
}
