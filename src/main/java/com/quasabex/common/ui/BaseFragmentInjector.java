/*
 * Static setters that write an AppBus into a BaseFragment and a Context into a BaseMvrxFragment,
 * each by direct field assignment.
 */
package com.quasabex.common.ui;

import android.content.Context;

import com.quasabex.tingles.base.messaging.AppBus;

public final class BaseFragmentInjector {
  public static void injectTinglesInjector(BaseFragment baseFragment,
      AppBus injectTinglesInjector) {
    baseFragment.appBus = injectTinglesInjector;
  }

  public static void injectContext(BaseMvrxFragment baseFragment, Context context) {
    baseFragment.appContext = context;
  }
}
