/*
 * Static setters that write an AppBus into the appBus field and a DispatchingAndroidInjector into
 * the fragmentInjector field of a BaseActivity, so the caller decides when each field is filled.
 */
package com.quasabex.common.ui;

import com.quasabex.tingles.base.messaging.AppBus;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityInjector {
  public static void injectTinglesInjector(BaseActivity baseActivity,
      AppBus injectTinglesInjector) {
    baseActivity.appBus = injectTinglesInjector;
  }

  public static void injectAndroidInjector(BaseActivity baseActivity,
      DispatchingAndroidInjector<Object> injectAndroidInjector) {
    baseActivity.fragmentInjector = injectAndroidInjector;
  }
}
