/*
 * Dagger factory that builds an OkHttpClient through NetworkModule.createOkHttpClient. get()
 * resolves all six providers eagerly and passes them on in a fixed order. Unlike
 * ApiServiceFactory, nothing here is wrapped in Lazy. The AnalyticsTracker therefore exists, with
 * all of its own eager dependencies, before the client is built.
 */
package com.quasabex.tingles.base.network2;

import android.content.Context;

import com.quasabex.tingles.base.AppConfig;
import com.quasabex.tingles.base.analytics.AnalyticsTracker;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.AbTestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds OkHttpClient through NetworkModule.createOkHttpClient from six dependencies.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appProvider;

  // Supplies the MonetizationRepository, passed third to createOkHttpClient.
  private final Provider<MonetizationRepository> monetizationRepositoryProvider;

  private final Provider<AbTestManager> servicesProvider;

  private final Provider<UserRepository> repositoryProvider;

  // Despite the name, this supplies an AnalyticsTracker, the type MonetizationServiceFactory
  // builds.
  private final Provider<AnalyticsTracker> observerProvider;

  public OkHttpClientFactory(Provider<Context> contextProvider, Provider<AppConfig> appProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider,
      Provider<AbTestManager> servicesProvider, Provider<UserRepository> repositoryProvider,
      Provider<AnalyticsTracker> observerProvider) {
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
    this.servicesProvider = servicesProvider;
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The six values must appear in provideOkHttpClient's parameter order. Each get() resolves
    // every provider again before the client is created.
    return provideOkHttpClient(contextProvider.get(), appProvider.get(), monetizationRepositoryProvider.get(), servicesProvider.get(), repositoryProvider.get(), observerProvider.get());
  }

  public static OkHttpClientFactory create(Provider<Context> contextProvider,
      Provider<AppConfig> appProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider,
      Provider<AbTestManager> servicesProvider, Provider<UserRepository> repositoryProvider,
      Provider<AnalyticsTracker> observerProvider) {
    return new OkHttpClientFactory(contextProvider, appProvider, monetizationRepositoryProvider, servicesProvider, repositoryProvider, observerProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context context, AppConfig app,
      MonetizationRepository monetizationRepository, AbTestManager services,
      UserRepository repository, AnalyticsTracker observer) {
    // A null from createOkHttpClient throws a NullPointerException with this message instead of
    // reaching an injection site.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.createOkHttpClient(context, app, monetizationRepository, services, repository, observer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
