/*
 * Dagger factory that builds an AnalyticsTracker from twelve dependencies. get() resolves nine
 * providers at once. It wraps the AbTestManager, UserRepository and DownloadRepository providers
 * with DoubleCheck.lazy, so those three are resolved only when the tracker first calls get() on
 * its Lazy. create() and the constructor only store providers; nothing is resolved until get().
 */
package com.quasabex.tingles.base.analytics;

import android.content.Context;

import com.quasabex.tingles.base.AppConfig;
import com.quasabex.tingles.base.analytics3.AnalyticsBroadcaster;
import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.DownloadRepository;
import com.quasabex.tingles.base.repositories.LikedVideosRepository;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.repositories.VideoHistoryRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonetizationServiceFactory implements Factory<AnalyticsTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<AppBus> sourceProvider;

  private final Provider<AppConfig> appProvider;

  // Passed on as a Lazy, so obtaining the tracker does not create the AbTestManager.
  private final Provider<AbTestManager> servicesProvider;

  // Also passed on as a Lazy: the UserRepository is resolved the first time the tracker asks for
  // it.
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<MonetizationRepository> monetizationProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<VideoHistoryRepository> eventRepositoryProvider;

  private final Provider<LikedVideosRepository> userRepositoryProvider;

  // The third provider passed on as a Lazy. The DownloadRepository is not built until the tracker
  // asks for it.
  private final Provider<DownloadRepository> accountRepositoryProvider;

  // Supplies the WeeklyActivityTracker that AnalyticsTrackerFactory builds from an AppBus.
  private final Provider<WeeklyActivityTracker> trackerProvider;

  // Despite the field name, this provider supplies the AnalyticsBroadcaster.
  private final Provider<AnalyticsBroadcaster> configProvider;

  public MonetizationServiceFactory(Provider<Context> contextProvider,
      Provider<AppBus> sourceProvider, Provider<AppConfig> appProvider,
      Provider<AbTestManager> servicesProvider, Provider<UserRepository> repositoryProvider,
      Provider<MonetizationRepository> monetizationProvider, Provider<MixpanelAPI> mixpanelProvider,
      Provider<VideoHistoryRepository> eventRepositoryProvider,
      Provider<LikedVideosRepository> userRepositoryProvider,
      Provider<DownloadRepository> accountRepositoryProvider,
      Provider<WeeklyActivityTracker> trackerProvider,
      Provider<AnalyticsBroadcaster> configProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.appProvider = appProvider;
    this.servicesProvider = servicesProvider;
    this.repositoryProvider = repositoryProvider;
    this.monetizationProvider = monetizationProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Arguments are matched by position, so their order here must follow newInstance's parameter
    // list. Swapping two providers of different types fails to compile, but the three Lazy
    // wrappers have different type arguments too, so a mix-up among them also fails to compile.
    // Each call makes new Lazy objects, so two trackers from two get() calls each resolve their
    // lazy dependencies separately unless the providers are scoped.
    return newInstance(contextProvider.get(), sourceProvider.get(), appProvider.get(), DoubleCheck.lazy(servicesProvider), DoubleCheck.lazy(repositoryProvider), monetizationProvider.get(), mixpanelProvider.get(), eventRepositoryProvider.get(), userRepositoryProvider.get(), DoubleCheck.lazy(accountRepositoryProvider), trackerProvider.get(), configProvider.get());
  }

  // Only stores the providers; it resolves none of them.
  public static MonetizationServiceFactory create(Provider<Context> contextProvider,
      Provider<AppBus> sourceProvider, Provider<AppConfig> appProvider,
      Provider<AbTestManager> servicesProvider, Provider<UserRepository> repositoryProvider,
      Provider<MonetizationRepository> monetizationProvider, Provider<MixpanelAPI> mixpanelProvider,
      Provider<VideoHistoryRepository> eventRepositoryProvider,
      Provider<LikedVideosRepository> userRepositoryProvider,
      Provider<DownloadRepository> accountRepositoryProvider,
      Provider<WeeklyActivityTracker> trackerProvider,
      Provider<AnalyticsBroadcaster> configProvider) {
    return new MonetizationServiceFactory(contextProvider, sourceProvider, appProvider, servicesProvider, repositoryProvider, monetizationProvider, mixpanelProvider, eventRepositoryProvider, userRepositoryProvider, accountRepositoryProvider, trackerProvider, configProvider);
  }

  // Static, so callers that hold ready instances and Lazy wrappers can build a tracker without a
  // factory. The Lazy parameters let the tracker put off building those three dependencies.
  public static AnalyticsTracker newInstance(Context context, AppBus source, AppConfig app,
      Lazy<AbTestManager> services, Lazy<UserRepository> repository,
      MonetizationRepository monetization, MixpanelAPI mixpanel,
      VideoHistoryRepository eventRepository, LikedVideosRepository userRepository,
      Lazy<DownloadRepository> accountRepository, WeeklyActivityTracker tracker,
      AnalyticsBroadcaster config) {
    return new AnalyticsTracker(context, source, app, services, repository, monetization, mixpanel, eventRepository, userRepository, accountRepository, tracker, config);
  }
}
