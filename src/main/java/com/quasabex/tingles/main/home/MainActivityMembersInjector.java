/*
 * Static setters that assign eight MainActivity dependency fields, one field per method and with
 * no checks, so a later call replaces an earlier value.
 */
package com.quasabex.tingles.main.home;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.quasabex.tingles.base.services.DeepLinkResolver;
import com.quasabex.tingles.base.storage.CacheCleaner;
import com.quasabex.tingles.player.service.PlayerConnection;

public final class MainActivityMembersInjector {
  /**
   * Go by the assignment, not the method name: injectServices sets abTestManager, injectAppConfig
   * sets navigator, injectSessionManager sets deepLinkResolver and injectPresenterFactory sets
   * viewModelFactory.
   */
  public static void injectServices(MainActivity instance, AbTestManager servicesProvider) {
    instance.abTestManager = servicesProvider;
  }

  public static void injectAppConfig(MainActivity instance, Navigator appNavigator) {
    instance.navigator = appNavigator;
  }

  public static void injectSessionManager(MainActivity instance,
      DeepLinkResolver deepLinkManager) {
    instance.deepLinkResolver = deepLinkManager;
  }

  public static void injectPresenterFactory(MainActivity instance, HomeViewModel.Factory mainViewModelFactory) {
    instance.viewModelFactory = mainViewModelFactory;
  }

  /**
   * injectNavigator stores the CacheCleaner in cacheCleaner; the navigator field is set by
   * injectAppConfig.
   */
  public static void injectNavigator(MainActivity instance, CacheCleaner migrateUserData) {
    instance.cacheCleaner = migrateUserData;
  }

  public static void injectMonetizationRepository(MainActivity instance,
      MonetizationRepository monetizationRepository) {
    instance.monetizationRepository = monetizationRepository;
  }

  public static void injectPlayerService(MainActivity instance, PlayerConnection playerServiceManager) {
    instance.playerConnection = playerServiceManager;
  }

  public static void injectLibraryRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
