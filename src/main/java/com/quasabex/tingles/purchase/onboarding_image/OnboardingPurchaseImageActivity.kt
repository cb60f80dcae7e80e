/*
 * Shows an onboarding premium offer. onCreate builds the title and the checkmarked value points
 * once, while invalidate redraws the price line on every view model state change. The buy button
 * starts a purchase through the view model, and the close button calls grantPremium. After a
 * successful purchase a thank-you dialog appears and then calls grantPremium too. An entitlement
 * event opens the main activity and ends this one. The state of the purchase request drives a
 * loading dialog that can't be dismissed, and a toast on failure.
 */
package com.quasabex.tingles.purchase.onboarding_image

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DrawableMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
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
import com.quasabex.tingles.base.preferences.SleepGoal
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.formatPremiumOnboardingStart
import com.quasabex.tingles.base.messaging.DimensionUtils
import com.quasabex.tingles.base.messaging.PriceFormatter
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.base.messaging.style
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.purchase.PurchaseThankYouDialog
import com.quasabex.tingles.purchase.R
import com.quasabex.tingles.purchase.binding.OnboardingPurchaseImageBinding
import dev.chrisbanes.insetter.Insetter
import javax.inject.Inject

class OnboardingPurchaseImageActivity : BaseMvrxActivity() {

    @Inject lateinit var viewModelFactory: OnboardingPurchaseImageViewModel.OnboardingPurchaseImageViewModelFactory
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var abTestManager: AbTestManager
    @Inject lateinit var userRepository: UserRepository

    /**
     * Gets the view model through MvRx with this activity as its scope and the intent's "mvrx:arg"
     * extra as its argument. It is keyed by the view model's class name.
     */
    private val viewModelDelegate = lifecycleAwareLazy(this) {
        val viewModelClass = OnboardingPurchaseImageViewModel::class

        MvRxViewModelProvider.get(
            viewModelClass.java,
            OnboardingPurchaseImageViewState::class.java,
            ActivityViewModelContext(this, intent.extras?.get("mvrx:arg")),
            viewModelClass.java.name
        )
    }
    private val viewModel: OnboardingPurchaseImageViewModel by viewModelDelegate

    private lateinit var binding: OnboardingPurchaseImageBinding
    /**
     * The current loading dialog, or null. showLoadingDialogInternal replaces it, and it is
     * cancelled once the purchase request leaves Loading.
     */
    private var dialog: Dialog? = null

    override fun invalidate() {
        withState(viewModel) { state ->
            val product = state.product
            // Until the product has loaded, the price slot shows an ellipsis. After that the price
            // is built from micro-units and the currency code, with zero cents kept. For example,
            // 4990000 micros means 4.99 of that currency.
            if (product != null) {
                val price = product.priceAmountMicros
                val currency = product.priceCurrencyCode
                val formattedPrice = PriceFormatter.formatPrice(price, currency, omitZeroCents = false)
                binding.priceDescription.text = resources.formatPremiumOnboardingStart(formattedPrice)
            } else {
                binding.priceDescription.text = resources.formatPremiumOnboardingStart("...")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_purchase_image)

        // Transparent status bar
        setStatusBarColor(R.color.transparent)
        // Lets content draw behind the status bar. The insets listener further down moves the
        // close button clear of it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Views
        binding.closeButton.setOnClickListener { viewModel.grantPremium() }
        binding.buyButton.setOnClickListener { viewModel.purchase(this) }

        // Entitlement ends onboarding: the main activity is started and this activity finishes, so
        // it leaves the back stack.
        viewModel.entitlementEvents.observe(this) {
            startActivity(navigator.showMainActivity(true))
            finish()
        }

        // After a successful purchase, the thank-you dialog's callback takes the same grantPremium
        // path as the close button.
        viewModel.purchaseEvents.observe(this) {
            PurchaseThankYouDialog.show(this) {
                viewModel.grantPremium()
            }
        }

        // UniqueOnly with a fixed id delivers each purchase request state only once, so the
        // loading dialog and the failure toast are not replayed when the activity is recreated.
        viewModel.selectSubscribe(
            OnboardingPurchaseImageViewState::purchased,
            UniqueOnly("OnboardingPremiumPurchaseActivity")
        ) {
            // The else branch covers both Success and Uninitialized, and each of them just closes
            // the loading dialog.
            when (it) {
                is Loading -> {
                    showLoadingDialogInternal()
                }
                is Fail -> {
                    dialog?.cancel()
                    Toasts.toaster.showToast(this, R.string.premium_purchase_get_offerings_failed)
                }
                else -> {
                    dialog?.cancel()
                }
            }
        }

        // Keep the close button below the status bar
        Insetter.builder().setOnApplyInsetsListener { view, insets, _ ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Only the top margin changes, set to the status bar inset. The other margins keep
            // their layout values.
            params.setMargins(params.leftMargin, insets.systemWindowInsetTop, params.rightMargin, params.bottomMargin)
            view.layoutParams = params
        }.applyToView(binding.closeButton)

        // Description, value proposition
        val titleRes = when(userRepository.getUseCase()){
            SleepGoal.FOCUS_AND_PRODUCTIVITY -> R.string.premium_purchase_onboarding_productive_together
            else -> R.string.premium_purchase_onboarding_relax_together
        }
        binding.title.setText(titleRes)
        
        // Each line of the string becomes one row. A checkmark with a 10dp margin is attached as a
        // span over the first character of each line.
        val points = getString(R.string.premium_purchase_onboarding_value_proposition).split("\n")
        val inflater = LayoutInflater.from(this)
        for (point in points) {
            val text = SpannableString(point)
            text.setSpan(
                DrawableMarginSpan(getDrawable(R.drawable.ic_checkmark_purple)!!,
                    DimensionUtils.dpToPx(10)
                ),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val view = inflater.inflate(R.layout.item_value_proposition, null) as TextView
            view.text = text
            binding.valuePointsContainer.addView(view)
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen-opened analytics are sent on every resume, so each return to the foreground
        // counts again.
        appBus.post(AnalyticsEvent.ScreenOpened(Screen.PurchasePremiumScreen))
    }

    /**
     * Each state change posts an invalidate, so rendering happens later from the latest state
     * rather than inside the subscription callback.
     */
    override fun onStart() {
        super.onStart()
        // Re-render on every state change
        viewModel.subscribe(this) { postInvalidate() }
    }

    /**
     * Any earlier dialog is cancelled first, so only one loading dialog is tracked.
     * cancelable(false) stops the user from dismissing it while the request is loading.
     */
    private fun showLoadingDialogInternal() {
        dialog?.cancel()

        dialog =
            MaterialDialog(this)
            .apply { style() }
            .show {
                cancelable(false)
            }
    }

    companion object {
        /**
         * The intent carries no extras, so the view model gets no "mvrx:arg" argument.
         */
        fun createIntent(context: Context) =
            Intent(context, OnboardingPurchaseImageActivity::class.java)
    }
}
