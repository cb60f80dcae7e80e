/*
 * Builds display-ready promotion data by putting the given product's prices into each of the
 * response's four texts. The product itself is passed through unchanged.
 */
package com.quasabex.tingles.purchase.factory

import com.android.billingclient.api.SkuDetails
import com.quasabex.tingles.data.remote.promo.PremiumPromotionResponse

class PremiumPromotionMapper {

    /**
     * Matching is case-sensitive, and every occurrence of each placeholder token is replaced.
     */
    private fun String.applyPlaceholders(product: SkuDetails): String =
        replace(":price[String]", product.price, false)
            .replace(":introductoryPrice[String]", product.introductoryPrice, false)

    fun map(from: PremiumPromotionResponse, product: SkuDetails): PremiumPromotionData = PremiumPromotionData(
        localizedTitle = from.title.applyPlaceholders(product),
        localizedCallToAction = from.callToAction.applyPlaceholders(product),
        localizedBillingInfo = from.billingInfo.applyPlaceholders(product),
        localizedMessage = from.message.applyPlaceholders(product),
        product = product
    )
}
