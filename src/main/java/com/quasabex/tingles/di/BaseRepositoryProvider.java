package com.quasabex.tingles.di;

import com.quasabex.tingles.NavigatorImpl;
import com.quasabex.tingles.base.Navigator;

import h.b.i_2;

public final class BaseRepositoryProvider implements h.b.e_2<Navigator> {
  private final k.a.a<NavigatorImpl> navigatorProvider;

  public BaseRepositoryProvider(k.a.a<NavigatorImpl> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Navigator get() {
    // Asks navigatorProvider on every call. Whether callers share one navigator depends on that
    // provider, not on this class.
    return provideBaseRepository(navigatorProvider.get());
  }

  public static BaseRepositoryProvider create(k.a.a<NavigatorImpl> navigatorProvider) {
    return new BaseRepositoryProvider(navigatorProvider);
  }

  /**
   * Exposes the concrete NavigatorImpl under the Navigator type. The object passed in is the
   * object returned, so both types refer to the same instance.
   */
  public static Navigator provideBaseRepository(NavigatorImpl navigator) {
    // The module call's result is not used; the given instance itself is returned.
    AppModule.INSTANCE.provideNavigator(navigator);
    i_2.c(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return (Navigator) navigator;
  }
}
