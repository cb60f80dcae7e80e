/*
 * Shows a screen saying the user's subscription or free trial has expired and lets them
 * resubscribe. A boolean from the launch intent chooses the trial or subscription wording, the
 * description format and the analytics screen. Tapping resubscribe asks the view model to
 * purchase. The activity then watches the purchased result: while it loads, a blocking progress
 * dialog is shown; on success the screen closes; on failure it does nothing, opens the premium
 * products screen or shows a toast, depending on the exception. observeState fills the description
 * from the days-until-expiry value in state.
 */
package com.quasabex.tingles.purchase.expired

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.BaseStateActivity
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.formatSubscriptionExpirationDescription
import com.quasabex.tingles.base.formatSubscriptionTrialExpirationDescription
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.base.messaging.styleAsProgressDialog
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.purchase.R
import com.quasabex.tingles.purchase.binding.SubscriptionExpiredBinding
import com.revenuecat.purchases.Store
import dev.chrisbanes.insetter.Insetter
import javax.inject.Inject

/**
 * createIntent writes the trial flag under this key and onCreate reads it back, so both must use
 * this same constant.
 */
private const val ARG_CANCELED_FREE_TRIAL = "extra.string.promo_code"

class SubscriptionExpiredActivity : BaseStateActivity(), LeadStatusProvider {

    companion object IntentFactory {
        fun createIntent(context: Context, canceledFreeTrial: Boolean): Intent =
            Intent(context, SubscriptionExpiredActivity::class.java)
                .putExtra(ARG_CANCELED_FREE_TRIAL, canceledFreeTrial)
    }

    @Inject
    lateinit var subscriptionExpiredViewModelFactory: SubscriptionExpiredViewModel.SubscriptionExpiredViewModelFactory

    @Inject
    lateinit var appNavigator: Navigator

    private lateinit var binding: SubscriptionExpiredBinding
    /**
     * Only one dialog is held at a time: showProgressDialog cancels any previous one before
     * replacing it, and every purchased state except Loading cancels it.
     */
    private var dialog: Dialog? = null

    /**
     * Stays false unless the intent says otherwise, which selects the subscription wording and the
     * subscription screen for analytics.
     */
    private var canceledFreeTrial = false

    private val viewModel: SubscriptionExpiredViewModel by viewModel()

    /**
     * Read in onResume, which runs after onCreate has set canceledFreeTrial, so the reported
     * screen matches the intent.
     */
    override val leadStatus: Screen get() = if (canceledFreeTrial) Screen.TrialExpirationScreen else Screen.SubscriptionExpirationScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_expired)
        setStatusBarColor(R.color.transparent)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding.closeButton.setOnClickListener { onBackPressed() }
        // A missing extra or a null intent both fall back to false.
        canceledFreeTrial = intent?.getBooleanExtra(ARG_CANCELED_FREE_TRIAL, false) ?: false

        if (canceledFreeTrial) {
            binding.title.setText(R.string.subscription_management_trial_expiration_title)
            binding.resubscribeButton.setText(R.string.subscription_management_trial_expiration_button)
        }

        // Push the close button below the status bar
        Insetter.builder().setOnApplyInsetsListener { view, insets, initialState ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Replaces the top margin with the status-bar inset rather than adding to it, so a
            // 24px inset gives a 24px top margin whatever the layout set; the other margins are
            // kept.
            params.setMargins(params.leftMargin, insets.systemWindowInsetTop, params.rightMargin, params.bottomMargin)
            view.layoutParams = params
        }.applyToView(binding.closeButton)

        // The UniqueOnly id makes each distinct purchased value reach this block once, so a finish
        // or toast is not repeated when the subscription is set up again.
        viewModel.selectSubscribe(SubscriptionExpiredViewState::purchased, UniqueOnly("SubscriptionExpiredActivity")) {
            when (it) {
                is Loading ->
                    showProgressDialog()
                is Fail -> {
                    dialog?.cancel()
                    val error = it.error
                    when (error) {
                        is MonetizationRepository.UserCanceledException -> {
                            // do nothing
                        }
                        is MonetizationRepository.FreeUserException -> {
                            // Finishing first keeps this screen out of the back stack behind the
                            // products screen.
                            finish()
                            startActivity(appNavigator.showPremiumProducts())
                        }
                        is MonetizationRepository.WrongStoreException -> {
                            @StringRes
                            val errorMessage = when ((it.error as MonetizationRepository.WrongStoreException).store) {
                                Store.APP_STORE -> R.string.subscription_management_cancel_in_appstore
                                Store.STRIPE -> R.string.subscription_management_cancel_on_web
                                else -> R.string.subscription_management_cancel_elsewhere
                            }

                            Toasts.show(this@SubscriptionExpiredActivity, errorMessage)
                        }
                        else -> {
                            Toasts.show(this@SubscriptionExpiredActivity, R.string.general_unknown_error)
                        }
                    }
                }
                is Success -> {
                    // After a successful purchase there is nothing left to show, so the screen
                    // closes.
                    dialog?.cancel()
                    finish()
                }
                else -> dialog?.cancel()
            }
        }

        binding.resubscribeButton.setOnClickListener {
            // While a purchase is loading, the non-cancelable progress dialog covers the screen,
            // which blocks repeated taps.
            viewModel.purchase(this)
        }
    }

    override fun observeState() {
        withState(viewModel) { state ->
            if (state.subscriptionExpiresInDays != null) {
                binding.description.text = if (canceledFreeTrial) {
                    resources.formatSubscriptionTrialExpirationDescription(state.subscriptionExpiresInDays)
                } else {
                    resources.formatSubscriptionExpirationDescription(state.subscriptionExpiresInDays)
                }

                binding.description.visibility = View.VISIBLE
            } else {
                binding.description.visibility = View.INVISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        appBus.post(AnalyticsEvent.ScreenOpened(leadStatus))
    }

    override fun onStart() {
        super.onStart()

        // Subscribing in onStart ties updates to the started lifecycle, and each state change
        // posts an invalidate so the views refresh.
        viewModel.subscribe(this) { postInvalidate() }
    }

    private fun showProgressDialog() {
        dialog?.cancel()
        dialog = MaterialDialog(this).apply {
            styleAsProgressDialog()
            // The user cannot dismiss the dialog; only the purchased observer closes it, once the
            // purchase leaves the Loading state.
            cancelable(false)
            show()
        }
    }
}
