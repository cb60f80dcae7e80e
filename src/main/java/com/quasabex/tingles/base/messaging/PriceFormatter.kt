package com.quasabex.tingles.base.messaging

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

object PriceFormatter {
    /** Store prices come in millionths of the currency unit. */
    fun microsToAmount(micros: Long): BigDecimal = BigDecimal.valueOf(micros, 6)

    /** A price in the device's locale, e.g. "$59.99"; with [omitZeroCents], "$60.00" becomes "$60". */
    fun formatAmount(amount: BigDecimal, currencyCode: String, omitZeroCents: Boolean): String {
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(currencyCode)
        if (omitZeroCents && amount.stripTrailingZeros().scale() <= 0) format.maximumFractionDigits = 0
        return format.format(amount)
    }

    fun formatPrice(micros: Long, currencyCode: String, omitZeroCents: Boolean): String =
        formatAmount(microsToAmount(micros), currencyCode, omitZeroCents)
}
