package com.quasabex.tingles.di;

import android.content.Context;

import com.mixpanel.android.mpmetrics.q;

import h.b.i_2;

/**
 * Each get call asks the module for the Mixpanel instance with the current context; this class
 * itself caches nothing between calls.
 */
public final class MixpanelApiProvider implements h.b.e_2<q> {
  private final k.a.a<Context> contextProvider;

  public MixpanelApiProvider(k.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public q get() {
    return provideMixpanelApi(contextProvider.get());
  }

  public static MixpanelApiProvider create(k.a.a<Context> contextProvider) {
    return new MixpanelApiProvider(contextProvider);
  }

  public static q provideMixpanelApi(Context context) {
    q mixpanel = AppModule.INSTANCE.provideMixpanel(context);
    i_2.c(mixpanel, "Cannot return null from a non-@Nullable @Provides method");
    return mixpanel;
  }
}
