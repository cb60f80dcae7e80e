package com.quasabex.tingles.base;

import com.quasabex.tingles.base.services.messaging.TinglesFirebaseMessaging;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for TinglesFirebaseMessaging; Factory creates one per service instance.
 */
public interface TinglesFirebaseMessagingInjector extends AndroidInjector<TinglesFirebaseMessaging> {
  interface Factory extends AndroidInjector.Factory<TinglesFirebaseMessaging> {
  }
}
