/*
 * Holds the async results of redeeming a code and of purchasing, plus the analytics screen they
 * imply.
 */
package com.quasabex.tingles.purchase.promo

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.purchase.factory.PremiumPromotionData

data class PromoCodeRedeemViewState(
    val promotionData: Async<PremiumPromotionData> = Uninitialized,
    val purchased: Async<Boolean> = Uninitialized
) : MvRxState {

  /**
   * The screen switches to purchase only once promotionData succeeds.
   */
  val screen: Screen
    get() = when (promotionData) {
      is Success -> Screen.PurchasePromoCodeScreen
      else -> Screen.RedeemPromoCodeScreen
    }
}
