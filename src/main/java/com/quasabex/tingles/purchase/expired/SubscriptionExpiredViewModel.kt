/*
 * Drives the subscription-expired screen in two steps. On creation it reads the current premium
 * status once and stores the number of days left in state. On purchase it moves `purchased`
 * through Loading to Success, to Fail, or back to Uninitialized. Debug and test builds grant
 * premium directly instead of starting billing. The companion factory builds instances through the
 * hosting activity's assisted-inject factory.
 */
package com.quasabex.tingles.purchase.expired

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.tingles.base.analytics2.SubscriptionStatus
import com.quasabex.tingles.base.messaging.AppConfig
import com.quasabex.tingles.base.messaging.DateUtils
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import java.util.Date

class SubscriptionExpiredViewModel @AssistedInject constructor(
    @Assisted initialState: SubscriptionExpiredViewState,
    context: Context,
    private val monetizationRepository: MonetizationRepository
) : DisposableViewModel<SubscriptionExpiredViewState>(initialState) {
    init {
        // Only the first emitted status is used, so later status changes never update the days
        // shown.
        monetizationRepository.observeActivePremiumStatus()
            .take(1)
            .subscribe { status ->
                if (status is SubscriptionStatus.PremiumStatus && status.expiration is SubscriptionStatus.Expiration.ScheduledExpiration) {
                    // Clamped to at least 1, so an expiration less than a full day away
                    // (daysBetween returning 0) still shows 1 day.
                    val daysLeft = Math.max(1, DateUtils.daysBetween(Date(), status.expiration!!.expirationDate))
                    setState { copy(subscriptionExpiresInDays = daysLeft) }
                    // Returning here keeps the trial-canceled check from running for a status
                    // already handled.
                    return@subscribe
                }
                // A canceled trial without an end date counts as zero days left
                if (status is SubscriptionStatus.TrialCanceledStatus) {
                    val daysLeft = if (status.expiration != null) {
                        Math.max(1, DateUtils.daysBetween(Date(), status.expiration!!))
                    } else {
                        0
                    }
                    setState { copy(subscriptionExpiresInDays = daysLeft) }
                }
            }
            .disposeOnClear()
    }

    fun purchase(activity: AppCompatActivity) {
        // Loading is set before either branch so the state shows progress right away.
        setState { copy(purchased = Loading()) }

        if (AppConfig.isDebugBuild() || AppConfig.isTestBuild()) {
            withState {
                monetizationRepository.grantDebugPremium(true)
            }

            setState { copy(purchased = Success(true)) }
        } else {
            withState {
                // `doOnError` records the outcome: a user cancel resets to Uninitialized and other
                // errors become Fail. The empty error consumer in `subscribe` then absorbs the
                // error so RxJava does not raise it as unhandled.
                monetizationRepository.ensurePremium(activity)
                    .doOnError { e ->
                        if (e is MonetizationRepository.UserCanceledException) setState { copy(purchased = Uninitialized) }
                        else setState { copy(purchased = Fail(e)) }
                    }
                    .subscribe({ setState { copy(purchased = Success(true)) } }, {})
                    .disposeOnClear()
            }
        }
    }


    @AssistedInject.Factory
    interface SubscriptionExpiredViewModelFactory {
        fun create(initialState: SubscriptionExpiredViewState): SubscriptionExpiredViewModel
    }

    companion object : MvRxViewModelFactory<SubscriptionExpiredViewModel, SubscriptionExpiredViewState> {
        override fun create(viewModelContext: ViewModelContext, state: SubscriptionExpiredViewState): SubscriptionExpiredViewModel {
            // The hosting activity must be a SubscriptionExpiredActivity, otherwise this typed
            // lookup fails at runtime.
            val activity: SubscriptionExpiredActivity = viewModelContext.activity()
            return activity.subscriptionExpiredViewModelFactory.create(state)
        }
    }
}
