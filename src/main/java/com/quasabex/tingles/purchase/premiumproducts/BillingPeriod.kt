/*
 * The two billing periods a user can choose between when buying premium.
 */
package com.quasabex.tingles.purchase.premiumproducts

enum class BillingPeriod {
    YEARLY,
    MONTHLY;
}
