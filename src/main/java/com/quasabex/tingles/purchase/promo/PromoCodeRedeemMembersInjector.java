/*
 * Static setters that write a Navigator and an assisted view-model factory straight into a
 * PromoCodeRedeemActivity's fields, with no null checks.
 */
package com.quasabex.tingles.purchase.promo;

import com.quasabex.tingles.base.Navigator;

public final class PromoCodeRedeemMembersInjector {
  public static void injectAnalytics(PromoCodeRedeemActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(PromoCodeRedeemActivity instance,
      PromoCodeRedeemViewModel.AssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
