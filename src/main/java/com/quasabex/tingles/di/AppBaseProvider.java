/*
 * Supplies AppConfig from AppModule as a Dagger factory; every get() asks the module again and
 * throws NullPointerException on null.
 */
package com.quasabex.tingles.di;

import com.quasabex.tingles.base.AppConfig;

import dagger.internal.Preconditions;

public final class AppBaseProvider implements dagger.internal.Factory<AppConfig> {
  @Override
  public AppConfig get() {
    return provideAppBase();
  }

  public static AppBaseProvider create() {
    return Holder.INSTANCE;
  }

  public static AppConfig provideAppBase() {
    AppConfig appConfig = AppModule.INSTANCE.provideAppConfig();
    Preconditions.checkNotNull(appConfig, "Cannot return null from a non-@Nullable @Provides method");
    return appConfig;
  }

  /**
   * Loaded only on the first create() call, so the one shared factory is built lazily and then
   * reused.
   */
  private static final class Holder {
    private static final AppBaseProvider INSTANCE = new AppBaseProvider();
  }
}
