/*
 * Holds the purchase screen state: purchase progress, the monthly and yearly products from the
 * offering, and the chosen billing period, which defaults to yearly.
 */
package com.quasabex.tingles.purchase.premiumproducts

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.android.billingclient.api.SkuDetails

data class PremiumProductsViewState(
    val purchased: Async<Boolean> = Loading(),
    val monthlyProduct: SkuDetails? = null,
    val yearlyProduct: SkuDetails? = null,
    val selectedProduct: BillingPeriod = BillingPeriod.YEARLY,
) : MvRxState {
    /**
     * Returns null while the chosen period's product is not loaded.
     */
    fun selectedOffer(): SkuDetails? {
        return when (selectedProduct) {
            BillingPeriod.YEARLY -> yearlyProduct
            BillingPeriod.MONTHLY -> monthlyProduct
        }
    }
}
