package com.quasabex.tingles.base.analytics

import com.quasabex.tingles.base.analytics2.Screen

/** Abstraction for classes that provide a [Screen]. */
interface LeadStatusProvider {
    /**
     * Typed as a Screen, not a LeadStage.
     */
    val leadStatus: Screen
}
