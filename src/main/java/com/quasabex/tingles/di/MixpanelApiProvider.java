/*
 * A Dagger factory that builds a MixpanelAPI. get() takes a Context from the injected provider,
 * passes it to AppModule.provideMixpanel and returns that result after a null check.
 */
package com.quasabex.tingles.di;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Preconditions;

public final class MixpanelApiProvider implements dagger.internal.Factory<MixpanelAPI> {
  private final javax.inject.Provider<Context> contextProvider;

  public MixpanelApiProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAPI get() {
    return provideMixpanelApi(contextProvider.get());
  }

  public static MixpanelApiProvider create(javax.inject.Provider<Context> contextProvider) {
    return new MixpanelApiProvider(contextProvider);
  }

  public static MixpanelAPI provideMixpanelApi(Context context) {
    // Here the module's return value is what gets returned, so a null from the module fails at the
    // check below.
    MixpanelAPI mixpanel = AppModule.INSTANCE.provideMixpanel(context);
    Preconditions.checkNotNull(mixpanel, "Cannot return null from a non-@Nullable @Provides method");
    return mixpanel;
  }
}
