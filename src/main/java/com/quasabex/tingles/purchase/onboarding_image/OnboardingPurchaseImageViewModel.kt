/*
 * Runs the onboarding purchase screen for an annual subscription through MvRx state. On creation
 * it loads store offerings in the background to fill the state's product. It also sets the
 * purchase state from whether the user is already premium, and grants the entitlement if so. The
 * purchase method moves purchased from Loading to Success, Uninitialized or Fail, through a store
 * purchase or, in testing and debug builds, a direct debug grant. Two one-shot event streams
 * report completed purchases and granted entitlements.
 */
package com.quasabex.tingles.purchase.onboarding_image

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.AppConfig
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.base.events.SingleLiveEvent
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.purchase.R
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseProductWith
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class OnboardingPurchaseImageViewModel @AssistedInject constructor(
    @Assisted state: OnboardingPurchaseImageViewState,
    val context: Context,
    private val monetizationRepository: MonetizationRepository,
    private val appBus: AppBus,
    private val userRepository: UserRepository
) : DisposableViewModel<OnboardingPurchaseImageViewState>(state) {

    /**
     * Fires after a successful store purchase or a debug grant.
     */
    private val purchaseEventsSource = SingleLiveEvent<Any>()
    val purchaseEvents: LiveData<Any> get() = purchaseEventsSource

    /**
     * Fires each time grantEntitlement runs, from init or from grantPremium.
     */
    private val entitlementEventsSource = SingleLiveEvent<Any>()
    val entitlementEvents: LiveData<Any> get() = entitlementEventsSource

    /**
     * Without a current offering nothing changes; otherwise product becomes the annual package's
     * product, or null when there is no annual package.
     */
    private fun applyOfferings(offerings: Offerings) {
        offerings.current?.also {
            setState { copy(product = it.annual?.product) }
        }
    }

    init {
        // Offerings arrive asynchronously, so product can still be null right after construction;
        // a failure is logged with its code description plus any underlying message, and shown as
        // a toast.
        Purchases.sharedInstance.getOfferingsWith({
            Logger.log.log(it.code.description + (it.underlyingErrorMessage?.let { msg -> " | $msg" } ?: ""))
            Toasts.show(context, R.string.premium_purchase_get_offerings_failed)
        }, {
            applyOfferings(it)
        })

        // Replaces the state's default Loading: a premium user starts as Success(true), anyone
        // else as Uninitialized.
        if (monetizationRepository.isPremium()) {
            setState {
                copy(
                    purchased = Success(true)
                )
            }
            grantEntitlement()
        } else {
            setState {
                copy(
                    purchased = Uninitialized
                )
            }
        }
    }

    /**
     * Enables the sleep timer first, then notifies entitlementEvents observers.
     */
    private fun grantEntitlement() {
        userRepository.setSleepTimerEnabled(true)
        entitlementEventsSource.call()
    }

    /**
     * The purchase success path never calls grantEntitlement, so this is its only public route.
     */
    fun grantPremium() {
        grantEntitlement()
    }

    /**
     * In a store build with no product loaded yet, nothing follows this Loading state and
     * purchased stays Loading.
     */
    fun purchase(activity: AppCompatActivity) {
        setState { copy(purchased = Loading()) }
        // Testing and debug builds grant premium without going through the store
        if (AppConfig.auth.isTestingEnabled() || AppConfig.auth.isDebugEnabled()) {
            withState {
                monetizationRepository.grantDebugPremium(true)
            }
            setState { copy(purchased = Success(true)) }
            purchaseEventsSource.call()
        } else {
            withState { state ->
                if (state.product != null) {
                    Purchases.sharedInstance.purchaseProductWith(
                        activity,
                        state.product,
                        onError = { error, userCancelled ->
                            if (userCancelled) {
                                setState { copy(purchased = Uninitialized) }
                            } else {
                                setState { copy(purchased = Fail(Exception(error.message))) }
                            }
                            appBus.post(AnalyticsEvent.PurchaseErrored(error.message))
                        },
                        onSuccess = { _, purchaserInfo ->
                            setState { copy(purchased = Success(true)) }
                            purchaseEventsSource.call()
                        }
                    )
                }
            }
        }
    }


    @AssistedInject.Factory
    interface OnboardingPurchaseImageViewModelFactory {
        fun create(state: OnboardingPurchaseImageViewState):
                OnboardingPurchaseImageViewModel
    }

    companion object : MvRxViewModelFactory<OnboardingPurchaseImageViewModel, OnboardingPurchaseImageViewState> {
        /**
         * The cast throws unless the hosting activity is an OnboardingPurchaseImageActivity, whose
         * assisted-inject factory builds the view model.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: OnboardingPurchaseImageViewState
        ): OnboardingPurchaseImageViewModel {
            val activity =
                viewModelContext.activity as OnboardingPurchaseImageActivity
            return activity.viewModelFactory.create(state)
        }
    }
}
