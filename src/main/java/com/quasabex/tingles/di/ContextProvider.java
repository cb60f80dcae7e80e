/*
 * A Dagger factory that supplies the TinglesApplication as the Context. get() reads it from the
 * injected provider, runs AppModule.provideContext on it and returns the instance itself after a
 * null check.
 */
package com.quasabex.tingles.di;

import android.content.Context;

import com.quasabex.tingles.TinglesApplication;

import dagger.internal.Preconditions;

public final class ContextProvider implements dagger.internal.Factory<Context> {
  private final javax.inject.Provider<TinglesApplication> applicationProvider;

  public ContextProvider(javax.inject.Provider<TinglesApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static ContextProvider create(javax.inject.Provider<TinglesApplication> applicationProvider) {
    // Makes a new factory on each call; unlike AppBaseProvider there is no shared instance.
    return new ContextProvider(applicationProvider);
  }

  public static Context provideContext(TinglesApplication application) {
    // The module call's result is not used; the given instance itself is returned.
    AppModule.INSTANCE.provideContext(application);
    // Throws NullPointerException with this message when the provider gave null.
    Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
