/*
 * Each static method stores one dependency in a field of a PlayerService. Several field names
 * differ from the types they hold: the WeeklyActivityTracker goes into sleepManager, the
 * VideoInfoLoader into urlProvider, the PlaybackQueue into playlistCache and the
 * VideoHistoryRepository into historyStorage. The methods are independent and can run in any
 * order. The fields are assigned directly, so they have to be visible within this package. When
 * changing a field name, change it here too.
 */
package com.quasabex.tingles.player.service;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.analytics.WeeklyActivityTracker;
import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.LikedVideosRepository;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl;

public final class PlayerServiceMembersInjector {
  public static void injectNotifier(PlayerService instance, AppBus Notifier) {
    instance.appBus = Notifier;
  }

  public static void injectPreferences(PlayerService instance, Navigator Preferences) {
    instance.appNavigator = Preferences;
  }

  public static void injectDownloadedVideosRepository(PlayerService instance,
      DownloadedVideosRepositoryImpl DownloadedVideosRepository) {
    instance.downloadsRepository = DownloadedVideosRepository;
  }

  public static void injectRepository(PlayerService instance, VideoHistoryRepository Repository) {
    instance.historyStorage = Repository;
  }

  public static void injectBillingRepository(PlayerService instance, LikedVideosRepository BillingRepository) {
    instance.likedVideosRepository = BillingRepository;
  }

  public static void injectPlayerController(PlayerService instance, PlaybackQueue PlayerController) {
    // Stores the same PlaybackQueue type that the PlayerConnection factory passes to each
    // connection it builds.
    instance.playlistCache = PlayerController;
  }

  public static void injectAnalytics(PlayerService instance, WeeklyActivityTracker analytics) {
    instance.sleepManager = analytics;
  }

  public static void injectRemoteSource(PlayerService instance, VideoInfoLoader remoteSource) {
    instance.urlProvider = remoteSource;
  }

  public static void injectSessionRepository(PlayerService instance,
      UserRepository SessionRepository) {
    instance.userRepository = SessionRepository;
  }
}
