/*
 * Dagger subcomponent that injects a PremiumProductsActivity. Its nested Builder factory creates
 * the injector for a given activity.
 */
package com.quasabex.tingles.purchase;

import com.quasabex.tingles.purchase.premiumproducts.PremiumProductsActivity;

@dagger.Subcomponent
public interface PremiumProductsSubcomponent extends dagger.android.AndroidInjector<PremiumProductsActivity> {

    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<PremiumProductsActivity> {}

}
