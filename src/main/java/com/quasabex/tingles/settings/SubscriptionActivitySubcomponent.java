/*
 * Dagger subcomponent whose nested factory builds an AndroidInjector for SubscriptionActivity,
 * which sets that activity's injected fields when it is applied.
 */
package com.quasabex.tingles.settings;

import com.quasabex.tingles.settings.subscription.SubscriptionActivity;

import dagger.android.AndroidInjector;

@dagger.Subcomponent
public interface SubscriptionActivitySubcomponent extends AndroidInjector<SubscriptionActivity> {
  @dagger.Subcomponent.Factory
  public interface SubscriptionActivitySubcomponentBuilder extends AndroidInjector.Factory<SubscriptionActivity> {
  }
}
