/*
 * Promotion text made of four required strings, read from and written as JSON.
 */
package com.quasabex.tingles.data.remote.promo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiumPromotionResponse(
  val title: String,
  val message: String,
  val callToAction: String,
  val billingInfo: String
)
