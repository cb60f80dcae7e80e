package com.quasabex.tingles.main.home

import com.airbnb.mvrx.MvRxState
import com.quasabex.tingles.base.tracking.parameters.PremiumStatus

/**
 * subscriptionExpiresInDays is null without a countdown, otherwise at least 1.
 */
data class MainViewState(
        val isPlaying : Boolean = false,
        val premiumStatus: PremiumStatus? = null,
        val subscriptionExpiresInDays: Int? = null,
        val sessionNumber: Int? = null
) : MvRxState
