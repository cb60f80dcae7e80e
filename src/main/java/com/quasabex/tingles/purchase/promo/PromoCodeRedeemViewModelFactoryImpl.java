/*
 * Creates PromoCodeRedeemViewModel instances by pairing an initial state supplied per call with
 * five dependencies from javax.inject providers: a Context, a MonetizationRepository, an AppBus, a
 * TinglesApi and a PremiumPromotionMapper. The constructor only keeps the providers; nothing is
 * fetched until create runs.
 */
package com.quasabex.tingles.purchase.promo;

import android.content.Context;

import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.data.remote.TinglesApi;
import com.quasabex.tingles.purchase.factory.PremiumPromotionMapper;

import javax.inject.Provider;

public final class PromoCodeRedeemViewModelFactoryImpl implements PromoCodeRedeemViewModel.AssistedFactory {
  private final Provider<Context> contextProvider;

  private final Provider<MonetizationRepository> monetizationRepositoryProvider;

  private final Provider<AppBus> preferencesProvider;

  private final Provider<TinglesApi> remoteDataSourceProvider;

  /**
   * Supplies the PremiumPromotionMapper passed as the view model's last constructor argument.
   */
  private final Provider<PremiumPromotionMapper> purchaseStateHolderProvider;

  public PromoCodeRedeemViewModelFactoryImpl(Provider<Context> contextProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider,
      Provider<AppBus> preferencesProvider, Provider<TinglesApi> remoteDataSourceProvider,
      Provider<PremiumPromotionMapper> purchaseStateHolderProvider) {
    this.contextProvider = contextProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.purchaseStateHolderProvider = purchaseStateHolderProvider;
  }

  @Override
  public PromoCodeRedeemViewModel create(PromoCodeRedeemViewState initialState) {
    // Every provider is read again on each call, so binding scope decides whether successive view
    // models share a TinglesApi or mapper instance.
    return new PromoCodeRedeemViewModel(initialState, contextProvider.get(), monetizationRepositoryProvider.get(), preferencesProvider.get(), remoteDataSourceProvider.get(), purchaseStateHolderProvider.get());
  }
}
