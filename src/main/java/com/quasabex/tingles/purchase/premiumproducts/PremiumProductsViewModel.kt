/*
 * Runs the premium purchase screen. On creation it loads the current RevenueCat offering into the
 * state's monthly and yearly products and checks the stored premium status. Later it turns product
 * taps into a purchase. Results reach the activity in two ways: the purchased field of the state,
 * and the navigation and purchase one-shot events exposed as LiveData.
 */
package com.quasabex.tingles.purchase.premiumproducts

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics2.SubscriptionStatus
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.AppConfig
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.base.events.SingleLiveEvent
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.purchase.R
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseProductWith
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class PremiumProductsViewModel @AssistedInject constructor(
    @Assisted initialState: PremiumProductsViewState,
    val context: Context,
    private val repository: MonetizationRepository,
    private val appBus: AppBus,
) : DisposableViewModel<PremiumProductsViewState>(initialState) {

    /**
     * Backing mutable events; only the read-only LiveData views below are exposed, so only this
     * view model can fire them.
     */
    private val _navigationEvents = SingleLiveEvent<Any>()
    private val _purchaseEvents = SingleLiveEvent<Any>()
    val navigationEvents: LiveData<Any>
        get() = _navigationEvents
    val purchaseEvents: LiveData<Any>
        get() = _purchaseEvents

    init {
        // Offerings load asynchronously, so the premium check below does not wait for them. On
        // failure, the products stay null.
        Purchases.sharedInstance.getOfferingsWith({
            // The underlying message is appended after " | " only when it is non-null; otherwise
            // only the code description is logged.
            Logger.log(it.code.description + (it.underlyingErrorMessage?.let { " | $it" } ?: ""))
            Toasts.show(context, R.string.premium_purchase_get_offerings_failed)
        }) { offerings ->
            onOfferingsLoaded(offerings)
        }
        val premiumStatus = repository.currentPremiumStatus
        // An active premium counts as already purchased. A premium status with a
        // ScheduledExpiration falls to the else branch, so that user can still buy.
        if (premiumStatus is SubscriptionStatus.PremiumStatus &&
            premiumStatus.expiration !is SubscriptionStatus.Expiration.ScheduledExpiration
        ) {
            setState { copy(purchased = Success(true)) }
            notifyNavigation()
        } else {
            // Replaces the default Loading value that purchased has in the state.
            setState { copy(purchased = Uninitialized) }
        }
    }

    @AssistedInject.Factory
    interface AssistedFactory {
        fun create(initialState: PremiumProductsViewState): PremiumProductsViewModel
    }

    companion object : MvRxViewModelFactory<PremiumProductsViewModel, PremiumProductsViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: PremiumProductsViewState,
        ): PremiumProductsViewModel {
            // The hosting activity must be a PremiumProductsActivity; any other host makes this
            // cast throw ClassCastException.
            return (viewModelContext.activity as PremiumProductsActivity)
                .viewModelFactory.create(state)
        }
    }

    private fun notifyNavigation() {
        _navigationEvents.call()
    }

    private fun onOfferingsLoaded(offerings: Offerings) {
        // Without a current offering the state is left unchanged; a missing monthly or annual
        // package leaves that product null.
        offerings.current?.let {
            setState { copy(monthlyProduct = it.monthly?.product, yearlyProduct = it.annual?.product) }
        }
    }

    /**
     * Public counterpart of notifyNavigation, letting the UI fire the same navigation event.
     */
    fun navigate() {
        _navigationEvents.call()
    }

    fun startPurchase(activity: AppCompatActivity) {
        setState { copy(purchased = Loading()) }
        // MvRx runs this block after the queued Loading update, so it reads the latest selected
        // product.
        withState {
            val product = it.selectedOffer()

            // Debug builds and test users get premium without going through billing
            if (AppConfig.isDebugBuild() || AppConfig.isTestUser()) {
                // The flag is true only for the yearly selection; for example, MONTHLY grants with
                // false.
                repository.grantDebugPremium(it.selectedProduct == BillingPeriod.YEARLY)
                setState { copy(purchased = Success(true)) }
                _purchaseEvents.callImmediately()
            } else {
                product?.let { productToPurchase ->
                    Purchases.sharedInstance.purchaseProductWith(activity, productToPurchase, { error, userCancelled ->
                        if (userCancelled) {
                            setState { copy(purchased = Uninitialized) }
                        } else {
                            setState { copy(purchased = Fail(Exception(error.message))) }
                        }
                        appBus.post(AnalyticsEvent.PurchaseErrored(error.message))
                    }) { _, purchaserInfo ->
                        setState { copy(purchased = Success(true)) }
                        _purchaseEvents.callImmediately()
                    }
                }
            }
        }
    }

    // Selecting the already selected product starts the purchase
    fun selectProduct(activity: AppCompatActivity, selectedProduct: BillingPeriod) {
        // Compares the tapped period with the stored selection in the current state.
        withState(this) { state ->
            if (selectedProduct == state.selectedProduct) {
                startPurchase(activity)
            } else
                setState { copy(selectedProduct = selectedProduct) }
        }
    }
}
