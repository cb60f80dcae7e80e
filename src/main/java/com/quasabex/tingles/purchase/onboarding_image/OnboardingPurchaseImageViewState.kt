/*
 * Holds purchase progress, starting as Loading, and the store product, which stays null until
 * offerings load.
 */
package com.quasabex.tingles.purchase.onboarding_image

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.android.billingclient.api.SkuDetails

data class OnboardingPurchaseImageViewState(
    val purchased: Async<Boolean> = Loading(),
    val product: SkuDetails? = null
) : MvRxState
