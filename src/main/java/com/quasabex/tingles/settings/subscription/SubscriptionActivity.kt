/*
 * Shows the premium status observed from MonetizationRepository, redrawing the title, description
 * and three actions on each emission and keeping the latest status for the cancel flow. Renewal
 * goes through ensurePremium, and its errors lead to the products screen, a store-specific toast
 * or a generic toast. Cancelling a Play Store subscription is a chain of dialogs. A first
 * confirmation comes first; an offer built from RevenueCat offerings follows when the discounted
 * yearly plan is cheaper; a final confirmation then opens the store's subscription page for the
 * product. Other stores get a toast naming where to cancel, and each dialog step posts its screen
 * to the analytics bus.
 */
package com.quasabex.tingles.settings.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.quasabex.common.ui.BaseActivity
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.analytics2.SubscriptionStatus
import com.quasabex.tingles.base.analytics2.SubscriptionStatus.Expiration
import com.quasabex.tingles.base.analytics2.SubscriptionStatus.PremiumStatus
import com.quasabex.tingles.base.messaging.DateUtils
import com.quasabex.tingles.base.messaging.IntentUtils
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.subscriptionManagementAlertMessageXOff
import com.quasabex.tingles.base.subscriptionManagementAlertTitleXOff
import com.quasabex.tingles.base.subscriptionManagementDescriptionFreeTrial
import com.quasabex.tingles.base.subscriptionManagementDescriptionRenew
import com.quasabex.tingles.base.subscriptionManagementDescriptionSubscriptionExpiring
import com.quasabex.tingles.base.subscriptionManagementDescriptionTrialExpiring
import com.quasabex.tingles.base.utils.rx.showLoading
import com.quasabex.tingles.settings.R
import com.quasabex.tingles.settings.databinding.CancelSubscriptionDialogBinding
import com.quasabex.tingles.settings.databinding.ClaimOfferDialogBinding
import com.quasabex.tingles.settings.databinding.SubscriptionManagementBinding
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.getOfferingsWith
import com.uber.autodispose.autoDispose
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

/**
 * "Your subscription": the user's premium status, with a way to start a subscription (free user), renew one that is
 * set to end, or cancel a renewing one (Play Store only: two confirmations and a discount offer, then the store's page).
 */
class SubscriptionActivity : BaseActivity() {

    @Inject
    lateinit var monetizationRepository: MonetizationRepository

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: SubscriptionManagementBinding
    /**
     * Starts as free and is replaced by each emission in show; cancelSubscription and
     * confirmFinalCancel read the store and product from it.
     */
    private var status: SubscriptionStatus = SubscriptionStatus.FreeStatus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.loadingContainer.isVisible = false
        binding.startSubscriptionAction.setOnClickListener { startActivity(navigator.showPremiumProducts()) }
        binding.resubscribeAction.setOnClickListener { resubscribe() }
        binding.cancelAction.setOnClickListener { cancelSubscription() }
        // autoDispose ties the subscription to this activity's lifecycle, so emissions stop
        // reaching show once it is torn down.
        monetizationRepository.observePremiumStatus().autoDispose(this).subscribe { show(it) }
    }

    override fun onResume() {
        super.onResume()
        // Posted on each resume, so returning from another screen counts as another open.
        appBus.post(AnalyticsEvent.ScreenOpened(Screen.SubscriptionManagementScreen))
    }

    private fun show(status: SubscriptionStatus) {
        this.status = status
        val expiration = (status as? PremiumStatus)?.expiration
        // Taken from a fixed or scheduled expiration of a premium status, or from a cancelled
        // trial's expiration; otherwise null.
        val endDate = (expiration as? Expiration.FixedExpiration)?.expirationDate
            ?: (expiration as? Expiration.ScheduledExpiration)?.expirationDate
            ?: (status as? SubscriptionStatus.TrialCanceledStatus)?.expiration
        // Once an end date exists the count is at least 1: a date where daysBetween returns 0 or
        // less still reads as 1 day; without an end date the count is 0.
        val days = endDate?.let { maxOf(1, DateUtils.daysBetween(Date(), it)) } ?: 0
        // Ending means the plan will not renew, which is either a scheduled expiration or a
        // cancelled trial.
        val ending = expiration is Expiration.ScheduledExpiration || status is SubscriptionStatus.TrialCanceledStatus
        // The first matching branch wins, so lifetime and trial are tested before the general
        // PremiumStatus branch.
        val (title, description) = when {
            status is PremiumStatus.PremiumLifetime ->
                R.string.subscription_management_title_premium_lifetime to getString(R.string.subscription_management_description_lifetime)
            status is PremiumStatus.PremiumTrial || status is SubscriptionStatus.TrialCanceledStatus ->
                R.string.subscription_management_title_premium_trial to
                    if (ending) resources.subscriptionManagementDescriptionTrialExpiring(days) else resources.subscriptionManagementDescriptionFreeTrial(days)
            // An ending subscription, or one with no known end date, shows the day count;
            // otherwise it shows the renewal date in the default locale's date format.
            status is PremiumStatus ->
                R.string.subscription_management_title_premium_subscription to
                    if (ending || endDate == null) resources.subscriptionManagementDescriptionSubscriptionExpiring(days)
                    else resources.subscriptionManagementDescriptionRenew(DateFormat.getDateInstance().format(endDate))
            else -> R.string.subscription_management_title_premium_free_user to getString(R.string.subscription_management_description_no_subscription)
        }
        binding.subscriptionType.setText(title)
        binding.subscriptionTypeDescription.text = description
        // Start is offered only to a non-premium status that is not ending; an ending one gets
        // resubscribe instead, and cancel appears only for a FixedExpiration.
        binding.startSubscriptionAction.isVisible = !status.isPremium && !ending
        binding.resubscribeAction.isVisible = ending
        binding.cancelAction.isVisible = expiration is Expiration.FixedExpiration
        // The divider shows when any of the three actions shows; resubscribe's visibility equals
        // ending.
        binding.divider.isVisible = binding.startSubscriptionAction.isVisible || ending || binding.cancelAction.isVisible
    }

    private fun resubscribe() {
        // A cancelled flow shows nothing, a free user goes to the products screen, a subscription
        // from another store gets a toast saying where to renew, and anything else gets the
        // generic error.
        monetizationRepository.ensurePremium(this)
            .showLoading(this)
            .autoDispose(this)
            .subscribe({}, { error ->
                when (error) {
                    is MonetizationRepository.UserCanceledException -> Unit
                    is MonetizationRepository.FreeUserException -> startActivity(navigator.showPremiumProducts())
                    is MonetizationRepository.WrongStoreException -> Toasts.show(this, storeMessage(error.store,
                        R.string.subscription_management_renew_in_appstore, R.string.subscription_management_renew_on_web,
                        R.string.subscription_management_renew_elsewhere))
                    else -> Toasts.show(this, R.string.general_unknown_error)
                }
            })
    }

    private fun cancelSubscription() {
        val store = (status as? PremiumStatus)?.storeInfo?.store
        // Any store other than the Play Store, or no premium status at all (store null), ends in a
        // toast instead of the dialogs.
        if (store != Store.PLAY_STORE) {
            Toasts.show(this, storeMessage(store, R.string.subscription_management_cancel_in_appstore,
                R.string.subscription_management_cancel_on_web, R.string.subscription_management_cancel_elsewhere))
            return
        }
        appBus.post(AnalyticsEvent.ScreenOpened(Screen.CancelSubscriptionPopupScreen))
        confirmCancel(R.string.subscription_management_alert_title_are_you_sure, R.string.subscription_management_alert_message_are_you_sure,
            R.string.subscription_management_button_continue_to_cancel) { offerDiscount() }
    }

    /** The offer: the yearly plan at the "yearlyDiscounted" offering's price, as a share off the current yearly price. */
    private fun offerDiscount() {
        // If fetching the offerings fails, the user goes straight to the final confirmation
        // without an offer.
        Purchases.sharedInstance.getOfferingsWith({ confirmFinalCancel() }) { offerings ->
            val yearly = offerings.current?.annual?.product
            val discounted = offerings["yearlyDiscounted"]?.annual?.product
            // An offer is made only when both products exist and the discounted one is strictly
            // cheaper.
            if (yearly == null || discounted == null || discounted.priceAmountMicros >= yearly.priceAmountMicros) {
                confirmFinalCancel()
                return@getOfferingsWith
            }
            // Integer division truncates the kept share: yearly 60,000,000 micros and discounted
            // 40,000,000 give 4,000,000,000 / 60,000,000 = 66, so 100 - 66 = 34% off.
            val percentage = (100 - discounted.priceAmountMicros * 100 / yearly.priceAmountMicros).toInt()
            appBus.post(AnalyticsEvent.ScreenOpened(Screen.CancelSubscriptionOfferPopupScreen))
            val dialogBinding = inflate<ClaimOfferDialogBinding>(R.layout.dialog_cancel_promotion)
            dialogBinding.dialogTitle.text = resources.subscriptionManagementAlertTitleXOff(percentage)
            dialogBinding.dialogMessage.text = resources.subscriptionManagementAlertMessageXOff(percentage)
            dialogBinding.claimOfferButton.setText(R.string.subscription_management_button_claim_offer)
            dialogBinding.cancelSubscriptionButton.setText(R.string.subscription_management_button_cancel_subscription)
            // Each button dismisses the dialog before acting, so one tap leads to exactly one next
            // step: the purchase or the final confirmation.
            val dialog = showDialog(dialogBinding)
            dialogBinding.claimOfferButton.setOnClickListener {
                dialog.dismiss()
                purchaseDiscounted()
            }
            dialogBinding.cancelSubscriptionButton.setOnClickListener {
                dialog.dismiss()
                confirmFinalCancel()
            }
        }
    }

    private fun purchaseDiscounted() {
        monetizationRepository.purchaseYearlyDiscounted(this)
            .showLoading(this)
            .autoDispose(this)
            .subscribe({}, { error ->
                if ((error as? MonetizationRepository.PurchasesException)?.isUserCancelled != true) {
                    Toasts.show(this, R.string.premium_purchase_purchase_failed)
                }
            })
    }

    private fun confirmFinalCancel() {
        appBus.post(AnalyticsEvent.ScreenOpened(Screen.CancelSubscriptionConfirmationPopupScreen))
        confirmCancel(R.string.subscription_management_alert_title_are_you_sure_2, R.string.subscription_management_alert_message_are_you_sure_2,
            R.string.subscription_management_button_cancel_subscription) {
            // Only the store can cancel a Play subscription: open its page for this product
            val product = (status as? PremiumStatus)?.storeInfo?.productIdentifier
            // The product id and this app's package name go into the page address as query
            // parameters.
            IntentUtils.openUrl(this, "https://play.google.com/store/account/subscriptions?sku=$product&package=$packageName")
        }
    }

    /**
     * Shared two-button confirmation: the nevermind button only closes it, and the other closes it
     * and then runs onCancel.
     */
    private fun confirmCancel(@StringRes title: Int, @StringRes message: Int, @StringRes cancelButton: Int, onCancel: () -> Unit) {
        val dialogBinding = inflate<CancelSubscriptionDialogBinding>(R.layout.dialog_cancel_confirmation)
        dialogBinding.dialogTitle.setText(title)
        dialogBinding.dialogMessage.setText(message)
        dialogBinding.nevermindButton.setText(R.string.subscription_management_button_nevermind)
        dialogBinding.cancelSubscriptionButton.setText(cancelButton)
        val dialog = showDialog(dialogBinding)
        dialogBinding.nevermindButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.cancelSubscriptionButton.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
    }

    /**
     * Inflated without a parent, because the root is handed to an AlertDialog as its view.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(layoutInflater, layout, null, false)

    private fun showDialog(dialogBinding: ViewDataBinding): AlertDialog =
        AlertDialog.Builder(this).setView(dialogBinding.root).show()

    /**
     * Chooses one of three string ids by store: the App Store or Mac App Store, Stripe (web), or
     * anything else including null.
     */
    @StringRes
    private fun storeMessage(store: Store?, @StringRes appStore: Int, @StringRes web: Int, @StringRes elsewhere: Int) = when (store) {
        Store.APP_STORE, Store.MAC_APP_STORE -> appStore
        Store.STRIPE -> web
        else -> elsewhere
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, SubscriptionActivity::class.java)
    }
}
