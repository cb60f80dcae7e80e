/*
 * Creates PremiumProductsViewModel instances from an initial state supplied per call and three
 * dependencies pulled from javax.inject providers: a Context, a MonetizationRepository and an
 * AppBus.
 */
package com.quasabex.tingles.purchase.premiumproducts;

import android.content.Context;

import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.MonetizationRepository;

import javax.inject.Provider;

public final class PremiumProductsViewModelFactoryImpl implements PremiumProductsViewModel.AssistedFactory {
  private final Provider<Context> contextProvider;

  private final Provider<MonetizationRepository> monetizationRepositoryProvider;

  private final Provider<AppBus> preferencesProvider;

  public PremiumProductsViewModelFactoryImpl(Provider<Context> contextProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider,
      Provider<AppBus> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PremiumProductsViewModel create(PremiumProductsViewState initialState) {
    // Providers are read on every create call, so one factory can serve many screens while each
    // dependency is resolved only when a view model is built.
    return new PremiumProductsViewModel(initialState, contextProvider.get(), monetizationRepositoryProvider.get(), preferencesProvider.get());
  }
}
