/*
 * Shows a premium paywall where the user picks a yearly or monthly subscription and buys it.
 * onCreate wires the close, buy and plan buttons to the view model, fills static texts from
 * AbTestManager with string-resource fallbacks, and turns the async purchased state into a
 * progress dialog or an error toast. After onStart subscribes, every state change reaches
 * invalidate, which redraws prices, selection markers and the buy-button text. The activity
 * finishes only when the view model emits a navigation event.
 */
package com.quasabex.tingles.purchase.premiumproducts

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.BaseMvrxActivity
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.formatPremiumBilledYearlyAtX
import com.quasabex.tingles.base.messaging.DialogStyler
import com.quasabex.tingles.base.messaging.PriceFormatter
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.purchase.PurchaseThankYouDialog
import com.quasabex.tingles.purchase.R
import com.quasabex.tingles.purchase.binding.PremiumProductsBinding
import javax.inject.Inject

class PremiumProductsActivity : BaseMvrxActivity() {

    @Inject
    lateinit var viewModelFactory: PremiumProductsViewModel.AssistedFactory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var abTestManager: AbTestManager

    // View model scoped to this activity, keyed by its class name
    private val viewModel: PremiumProductsViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = PremiumProductsViewModel::class
        // The "mvrx:arg" extra becomes the view model argument; it is null when the intent carries
        // no extras, as with createIntent below.
        MvRxViewModelProvider.get(
            viewModelClass.java,
            PremiumProductsViewState::class.java,
            ActivityViewModelContext(this, intent.extras?.get("mvrx:arg")),
            viewModelClass.java.name
        )
    }

    private lateinit var binding: PremiumProductsBinding

    /**
     * Tracks the one loading dialog on screen, so it can be cancelled when the purchased state
     * leaves Loading or a new dialog replaces it.
     */
    private var progressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_products)
        setStatusBarColor(R.color.products_gradient_top)
        binding.closeButton.setOnClickListener {
            viewModel.navigate()
        }

        binding.buyButton.setOnClickListener {
            viewModel.startPurchase(this)
        }

        // A finished purchase first shows the thank-you dialog; only its callback calls
        // navigate(), the same call the close button makes.
        viewModel.purchaseEvents.observe(this, Observer {
            PurchaseThankYouDialog.show(this) {
                viewModel.navigate()
            }
        })

        viewModel.navigationEvents.observe(this, Observer {
            finish()
        })

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // UniqueOnly with a fixed id keeps an already handled value from being redelivered after a
        // restart, which would otherwise repeat the dialog or toast. Loading opens the dialog,
        // Fail closes it and toasts, and any other state just closes it.
        viewModel.selectSubscribe(PremiumProductsViewState::purchased, deliveryMode = UniqueOnly("PremiumProductsActivity")) { purchased ->
            when (purchased) {
                is Loading -> showLoadingDialog()
                is Fail -> {
                    progressDialog?.cancel()
                    com.quasabex.tingles.base.messaging.Toasts.Toaster.showShort(this, R.string.premium_purchase_get_offerings_failed)
                }
                else -> {
                    progressDialog?.cancel()
                }
            }
        }

        // Each text uses the A/B test value for its key, or the resource when none is set.
        binding.subTitle.text = abTestManager.getStringOrDefault("premiumWallTitle", R.string.premium_purchase_premium_subtitle)
        binding.title.text = abTestManager.getStringOrDefault("premiumWallText", R.string.premium_purchase_premium_title)
        binding.leftButtonBestValue.text = abTestManager.getStringOrDefault("premiumWallValueAlert", R.string.premium_purchase_best_value)
        // invalidate overwrites this text once a selected offer is known, choosing between the
        // trial and normal call to action.
        binding.buyButton.text = abTestManager.getStringOrDefault("premiumWallCtaText", R.string.premium_purchase_buy_button)
    }

    override fun onResume() {
        super.onResume()
        appBus.publish(AnalyticsEvent.ScreenOpened(Screen.PurchasePremiumScreen))
    }

    override fun onStart() {
        super.onStart()
        // Each state emission schedules invalidate, so the views below always follow the latest
        // state.
        viewModel.subscribe(this) {
            postInvalidate()
        }
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            state.yearlyProduct?.let { yearlyProduct ->
                val price = PriceFormatter.microsToAmount(yearlyProduct.priceAmountMicros)
                // The yearly price is rebuilt from its micros amount and currency code, while the
                // billing line and the monthly button use the store's preformatted price string.
                val priceString = PriceFormatter.formatAmount(price, yearlyProduct.priceCurrencyCode, false)

                binding.leftButtonPrice.text = priceString
                binding.leftButtonBilling.text = resources.formatPremiumBilledYearlyAtX(yearlyProduct.price)
            }

            state.monthlyProduct?.let {
                binding.rightButtonPrice.text = it.price
            }

            // If selectedProduct is neither period, both markers keep their current visibility.
            if (state.selectedProduct == BillingPeriod.YEARLY) {
                binding.leftButtonSelection.visibility = View.VISIBLE
                binding.rightButtonSelection.visibility = View.GONE
            } else if (state.selectedProduct == BillingPeriod.MONTHLY) {
                binding.leftButtonSelection.visibility = View.GONE
                binding.rightButtonSelection.visibility = View.VISIBLE
            }

            state.selectedOffer()?.let { product ->
                if (product.freeTrialPeriod == "P7D" || product.freeTrialPeriod == "P1W") {
                    binding.buyButton.text = abTestManager.getStringOrDefault("premiumWallCtaTrialText", R.string.premium_purchase_start_with_7_days_free)
                } else {
                    binding.buyButton.text = abTestManager.getStringOrDefault("premiumWallCtaText", R.string.premium_purchase_buy_button)
                }
            }

            // These listeners are set again on every invalidate. A tap flips the markers at once,
            // before the view model state reflects the new selection.
            binding.leftButtonContainer.setOnClickListener {
                binding.leftButtonSelection.visibility = View.VISIBLE
                binding.rightButtonSelection.visibility = View.GONE
                viewModel.selectProduct(this, BillingPeriod.YEARLY)
            }

            binding.rightButtonContainer.setOnClickListener {
                binding.leftButtonSelection.visibility = View.GONE
                binding.rightButtonSelection.visibility = View.VISIBLE
                viewModel.selectProduct(this, BillingPeriod.MONTHLY)
            }
        }
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays until the purchased state changes.
     */
    private fun showLoadingDialog() {
        progressDialog?.cancel()
        val dialog = MaterialDialog(this)
        DialogStyler.style(dialog)
        dialog.cancelable(false)
        dialog.show()
        progressDialog = dialog
    }

    companion object {
        /**
         * The intent has no extras, so the view model receives a null argument.
         */
        fun createIntent(context: Context) = Intent(context, PremiumProductsActivity::class.java)
    }
}
