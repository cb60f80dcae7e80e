package com.quasabex.tingles.di;

import android.content.Context;

import com.quasabex.tingles.TinglesApplication;

import h.b.i_2;

public final class ContextProvider implements h.b.e_2<Context> {
  private final k.a.a<TinglesApplication> applicationProvider;

  public ContextProvider(k.a.a<TinglesApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static ContextProvider create(k.a.a<TinglesApplication> applicationProvider) {
    return new ContextProvider(applicationProvider);
  }

  /**
   * Serves the application object as the Context. It lives as long as the process, unlike an
   * activity context.
   */
  public static Context provideContext(TinglesApplication application) {
    // The module call's result is not used; the given instance itself is returned.
    AppModule.INSTANCE.provideContext(application);
    i_2.c(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
