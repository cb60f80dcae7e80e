/*
 * Creates SubscriptionExpiredViewModel instances from a view state, taking the Context and
 * MonetizationRepository from injected providers at the moment each one is created.
 */
package com.quasabex.tingles.purchase.expired;

import android.content.Context;

import com.quasabex.tingles.base.repositories.MonetizationRepository;

public final class PresenterFactoryImpl implements SubscriptionExpiredViewModel.SubscriptionExpiredViewModelFactory {

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<MonetizationRepository> monetizationRepositoryProvider;

    public PresenterFactoryImpl(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<MonetizationRepository> monetizationRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.monetizationRepositoryProvider = monetizationRepositoryProvider;
    }

    @Override
    public SubscriptionExpiredViewModel create(SubscriptionExpiredViewState s) {
        // Both providers are queried on each call, so every view model gets whatever instances the
        // providers return at that moment.
        return new SubscriptionExpiredViewModel(s, contextProvider.get(), monetizationRepositoryProvider.get());
    }
}
