/*
 * Supplies FirebaseAnalyticsProvider objects to Dagger. It pulls a Context from the wrapped
 * provider and passes it to the constructor. get() builds a new object on each call and caches
 * nothing.
 */
package com.quasabex.tingles.base.analytics3;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<FirebaseAnalyticsProvider> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static FirebaseAnalyticsProvider newInstance(Context context) {
    return new FirebaseAnalyticsProvider(context);
  }

  @Override
  public FirebaseAnalyticsProvider get() {
    return newInstance(contextProvider.get());
  }
}
