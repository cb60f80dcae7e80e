/*
 * A Dagger factory that supplies a Navigator. get() fetches a NavigatorImpl from the injected
 * provider, hands it to AppModule.provideNavigator, checks it for null and returns that same
 * object cast to Navigator. Each create() call makes a new factory.
 */
package com.quasabex.tingles.di;

import com.quasabex.tingles.NavigatorImpl;
import com.quasabex.tingles.base.Navigator;

import dagger.internal.Preconditions;

public final class BaseRepositoryProvider implements dagger.internal.Factory<Navigator> {
  private final javax.inject.Provider<NavigatorImpl> navigatorProvider;

  public BaseRepositoryProvider(javax.inject.Provider<NavigatorImpl> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Navigator get() {
    // The provider is queried on every get(); nothing is cached here.
    return provideBaseRepository(navigatorProvider.get());
  }

  public static BaseRepositoryProvider create(javax.inject.Provider<NavigatorImpl> navigatorProvider) {
    return new BaseRepositoryProvider(navigatorProvider);
  }

  public static Navigator provideBaseRepository(NavigatorImpl navigator) {
    // The module call's result is not used; the given instance itself is returned.
    AppModule.INSTANCE.provideNavigator(navigator);
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return (Navigator) navigator;
  }
}
