/*
 * Supplies CrashlyticsTracker objects to Dagger. On each get() it fetches a Context from its
 * provider and passes it to the constructor, building a new tracker per call and storing none.
 */
package com.quasabex.tingles.base.services;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextServiceFactory implements Factory<CrashlyticsTracker> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static CrashlyticsTracker newInstance(Context context) {
    return new CrashlyticsTracker(context);
  }

  @Override
  public CrashlyticsTracker get() {
    return newInstance(contextProvider.get());
  }
}
