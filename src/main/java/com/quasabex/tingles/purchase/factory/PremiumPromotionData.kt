/*
 * Holds a promotion's texts with prices already filled in, plus the product they describe.
 */
package com.quasabex.tingles.purchase.factory

import com.android.billingclient.api.SkuDetails

data class PremiumPromotionData(
    val localizedTitle: String,
    val localizedMessage: String,
    val localizedCallToAction: String,
    val localizedBillingInfo: String,
    val product: SkuDetails
)
