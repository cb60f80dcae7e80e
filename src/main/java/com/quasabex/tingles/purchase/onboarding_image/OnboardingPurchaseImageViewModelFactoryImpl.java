/*
 * Builds OnboardingPurchaseImageViewModel instances by pairing an initial state given at call time
 * with four dependencies held as javax.inject providers: a Context, a MonetizationRepository, an
 * AppBus and a UserRepository. The constructor only stores the providers, and nothing is resolved
 * until create runs.
 */
package com.quasabex.tingles.purchase.onboarding_image;

import android.content.Context;

import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;

import javax.inject.Provider;

public final class OnboardingPurchaseImageViewModelFactoryImpl implements OnboardingPurchaseImageViewModel.OnboardingPurchaseImageViewModelFactory {
  private final Provider<Context> contextProvider;

  private final Provider<MonetizationRepository> monetizationRepositoryProvider;

  private final Provider<AppBus> preferencesProvider;

  private final Provider<UserRepository> repositoryProvider;

  public OnboardingPurchaseImageViewModelFactoryImpl(Provider<Context> contextProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider,
      Provider<AppBus> preferencesProvider, Provider<UserRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnboardingPurchaseImageViewModel create(OnboardingPurchaseImageViewState initialState) {
    // Each call reads every provider anew, so the scoping of those bindings, not this class,
    // decides whether successive view models share an instance.
    return new OnboardingPurchaseImageViewModel(initialState, contextProvider.get(), monetizationRepositoryProvider.get(), preferencesProvider.get(), repositoryProvider.get());
  }
}
