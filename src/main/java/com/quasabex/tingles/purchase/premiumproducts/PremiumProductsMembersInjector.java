/*
 * Static setters that store an AbTestManager, a Navigator and an assisted view-model factory into
 * a PremiumProductsActivity. Each writes its field directly, with no null check.
 */
package com.quasabex.tingles.purchase.premiumproducts;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.services.AbTestManager;

public final class PremiumProductsMembersInjector {
  public static void injectServices(PremiumProductsActivity instance, AbTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectAnalytics(PremiumProductsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(PremiumProductsActivity instance,
      PremiumProductsViewModel.AssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
