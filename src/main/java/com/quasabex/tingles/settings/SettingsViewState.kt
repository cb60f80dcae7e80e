/*
 * Immutable settings screen state: empty item list, no user and non-premium by default.
 */
package com.quasabex.tingles.settings

import com.airbnb.mvrx.MvRxState
import com.google.firebase.auth.FirebaseUser

data class SettingsViewState(
    val items: List<SettingsActivity.SettingsItem> = emptyList(),
    val user: FirebaseUser? = null,
    val isPremium: Boolean = false
) : MvRxState
