/*
 * Screen state holding purchase progress and remaining days, which stay null until a matching
 * status sets them.
 */
package com.quasabex.tingles.purchase.expired

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class SubscriptionExpiredViewState(val purchased: Async<Boolean> = Uninitialized, val subscriptionExpiresInDays: Int? = null) : MvRxState
