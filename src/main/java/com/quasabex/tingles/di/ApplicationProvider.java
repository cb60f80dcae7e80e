/*
 * A Dagger factory that supplies the TinglesApplication as an Application. get() pulls the
 * instance from the injected provider, passes it through AppModule.provideApplication and returns
 * it after a null check. Each create() call builds a new factory around the given provider.
 */
package com.quasabex.tingles.di;

import android.app.Application;

import com.quasabex.tingles.TinglesApplication;

import dagger.internal.Preconditions;

public final class ApplicationProvider implements dagger.internal.Factory<Application> {
  private final javax.inject.Provider<TinglesApplication> applicationProvider;

  public ApplicationProvider(javax.inject.Provider<TinglesApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    // The provider is asked again on every get(); this class caches nothing.
    return provideApplication(applicationProvider.get());
  }

  public static ApplicationProvider create(javax.inject.Provider<TinglesApplication> applicationProvider) {
    return new ApplicationProvider(applicationProvider);
  }

  public static Application provideApplication(TinglesApplication application) {
    // The module call's result is not used; the given instance itself is returned.
    AppModule.INSTANCE.provideApplication(application);
    // The check runs after the module call, so a null instance reaches the module before the
    // NullPointerException is thrown.
    Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
