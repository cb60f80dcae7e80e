package com.quasabex.tingles.purchase;

import com.quasabex.tingles.purchase.premiumproducts.PremiumProductsActivity;

/**
 * The type argument must stay PremiumProductsActivity in both this interface and Builder.
 */
public interface PremiumProductsSubcomponent extends dagger.android.b<PremiumProductsActivity> {

    interface Builder extends dagger.android.b.a<PremiumProductsActivity> {}

}
