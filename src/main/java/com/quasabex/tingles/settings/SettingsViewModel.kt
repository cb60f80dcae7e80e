/*
 * Holds the settings screen's state by subscribing to the signed-in user stream and the premium
 * flag and copying each into the view state. Every user emission also rebuilds the list of
 * settings entries. Both subscriptions are released through disposeOnClear when the view model is
 * cleared. The companion factory builds instances through the hosting activity's assisted factory,
 * so the hosting activity must be a SettingsActivity.
 */
package com.quasabex.tingles.settings

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.settings.SettingsActivity.SettingsOption.*
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

/**
 * [SettingsViewModel] provides contents on the settings screen
 */
class SettingsViewModel @AssistedInject constructor(
    @Assisted initialState: SettingsViewState,
    private val monetizationRepository: MonetizationRepository,
    private val userRepository: UserRepository

) : DisposableViewModel<SettingsViewState>(initialState) {

    init {
        userRepository.firebaseUserObservable
            .subscribe {
                // The user is stored first, then the item list is rebuilt, so a sign-in or
                // sign-out always refreshes the entries.
                setState { copy(user = it.value) }
                buildItems(it.value != null)
        }.disposeOnClear()

        monetizationRepository.observeIsPremium().subscribe {
            setState { copy(isPremium = it) }
        }.disposeOnClear()
    }

    private fun buildItems(isLoggedIn: Boolean) {
        val items: MutableList<SettingsActivity.SettingsItem> = mutableListOf()

        items.add(SettingsActivity.SettingsItem(REDEEM_PROMO_CODE))
        items.add(SettingsActivity.SettingsItem(RESTORE_PURCHASES))
        items.add(SettingsActivity.SettingsItem(MANAGE_NOTIFICATIONS))

        // Onboarding completion is read only while building, so this flag refreshes only when the
        // user stream emits again.
        items.add(SettingsActivity.SettingsItem(CONTENT_PREFERENCES,
            actionNeeded = !userRepository.hasCompletedOnboarding()
        ))

        items.add(SettingsActivity.SettingsItem(SEND_FEEDBACK))
        // The expiring-subscription value is passed as the second constructor argument, read once
        // per build rather than observed.
        items.add(SettingsActivity.SettingsItem(YOUR_SUBSCRIPTION, monetizationRepository.isSubscriptionExpiring ))
        items.add(SettingsActivity.SettingsItem(TERMS_OF_SERVICE))
        items.add(SettingsActivity.SettingsItem(PRIVACY_POLICY))

        // Log out is appended last and only for a non-null user, giving 9 entries when signed in
        // and 8 otherwise.
        if (isLoggedIn) {
            items.add(SettingsActivity.SettingsItem(LOG_OUT))
        }

        setState { copy(items = items) }
    }

    @AssistedInject.Factory
    interface SettingsViewModelAssistedFactory {
        fun create(initialState: SettingsViewState): SettingsViewModel
    }

    companion object : MvRxViewModelFactory<SettingsViewModel, SettingsViewState> {
        override fun create(viewModelContext: ViewModelContext, state: SettingsViewState): SettingsViewModel {
            // This cast throws if the view model is requested from any other activity type.
            val activity = viewModelContext.activity as SettingsActivity
            return activity.viewModelFactory.create(state)
        }
    }
}
