/*
 * Welcome screen state; remoteConfigLoaded starts Uninitialized until the view model starts
 * loading.
 */
package com.quasabex.tingles.onboarding

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class WelcomeViewState(
    val remoteConfigLoaded: Async<Boolean> = Uninitialized
) : MvRxState
