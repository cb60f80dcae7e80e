/*
 * Dagger subcomponent that injects members into a TinglesFirebaseMessaging instance. Its Factory
 * builds the injector from the instance to be injected.
 */
package com.quasabex.tingles.base;

import com.quasabex.tingles.base.services.messaging.TinglesFirebaseMessaging;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TinglesFirebaseMessagingInjector extends AndroidInjector<TinglesFirebaseMessaging> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TinglesFirebaseMessaging> {
  }
}
