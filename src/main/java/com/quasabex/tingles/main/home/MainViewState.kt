/*
 * Immutable state for the home screen; nullable fields stay null until their stream or the
 * countdown first sets them.
 */
package com.quasabex.tingles.main.home

import com.airbnb.mvrx.MvRxState
import com.quasabex.tingles.base.analytics2.SubscriptionStatus

data class MainViewState(
        val isPlaying : Boolean = false,
        val premiumStatus: SubscriptionStatus? = null,
        val subscriptionExpiresInDays: Int? = null,
        val sessionNumber: Int? = null
) : MvRxState
