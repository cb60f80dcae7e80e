/*
 * Creates FeedbackEmailSender objects for Dagger from an AnalyticsTracker, an AppConfig and a
 * MonetizationRepository. The providers are held from construction and resolved in that order on
 * each get(). newInstance() passes them to the constructor, and no result is cached.
 */
package com.quasabex.tingles.base.services;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.quasabex.tingles.base.AppConfig;
import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;

public final class BillingServiceFactory implements Factory<FeedbackEmailSender> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Fetched eagerly on each get(), so creating a sender requires a MonetizationRepository to be
   * resolvable at that moment.
   */
  private final Provider<MonetizationRepository> monetizationRepositoryProvider;

  public BillingServiceFactory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appConfigProvider = appConfigProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
  }

  public static BillingServiceFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider) {
    return new BillingServiceFactory(analyticsTrackerProvider, appConfigProvider, monetizationRepositoryProvider);
  }

  /**
   * Static variant for callers that already hold the three objects. It performs no checks and
   * forwards them unchanged to the constructor.
   */
  public static FeedbackEmailSender newInstance(AnalyticsTracker analyticsTracker,
      AppConfig appConfig, MonetizationRepository monetizationRepository) {
    return new FeedbackEmailSender(analyticsTracker, appConfig, monetizationRepository);
  }

  @Override
  public FeedbackEmailSender get() {
    return newInstance(analyticsTrackerProvider.get(), appConfigProvider.get(), monetizationRepositoryProvider.get());
  }
}
