/*
 * Creates SettingsViewModel instances from an initial state passed to create and two dependencies,
 * a MonetizationRepository and a UserRepository, each read from its javax.inject provider at that
 * moment.
 */
package com.quasabex.tingles.settings;

import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.repositories.UserRepository;

import javax.inject.Provider;

public final class SettingsViewModelFactoryImpl implements SettingsViewModel.SettingsViewModelAssistedFactory {
  private final Provider<MonetizationRepository> monetizationRepositoryProvider;

  private final Provider<UserRepository> repositoryProvider;

  public SettingsViewModelFactoryImpl(Provider<MonetizationRepository> monetizationRepositoryProvider,
      Provider<UserRepository> repositoryProvider) {
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsViewModel create(SettingsViewState initialState) {
    // Providers are read on each call, so every new view model gets whatever the current bindings
    // supply.
    return new SettingsViewModel(initialState, monetizationRepositoryProvider.get(), repositoryProvider.get());
  }
}
