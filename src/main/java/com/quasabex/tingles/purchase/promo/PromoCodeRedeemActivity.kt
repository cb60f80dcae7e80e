/*
 * Redeems a promo code and then offers the matching promotion for purchase. The code comes from
 * typing or from an intent extra, which is submitted at once. onCreate wires the views and listens
 * to the view model's promotionData and purchased async values, which drive the loading and error
 * dialogs. observeState swaps the input form for the promotion details once data has loaded. The
 * dialog field holds the one dialog on screen, and each new dialog cancels it first.
 */
package com.quasabex.tingles.purchase.promo

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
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
import com.quasabex.tingles.base.messaging.DialogStyler
import com.quasabex.tingles.base.messaging.KeyboardUtils
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.purchase.PurchaseThankYouDialog
import com.quasabex.tingles.purchase.R
import com.quasabex.tingles.purchase.binding.PromoCodeRedeemBinding
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.uber.autodispose.autoDispose
import dev.chrisbanes.insetter.Insetter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class PromoCodeRedeemActivity : BaseStateActivity() {

    @Inject
    lateinit var viewModelFactory: PromoCodeRedeemViewModel.AssistedFactory

    @Inject
    lateinit var navigator: Navigator

    /**
     * Once promotionData is Success, this hides the input form and fills the promotion texts and
     * the buy button label. Any other state, including Loading or Fail, shows the input form again
     * so the user can retry.
     */
    override fun observeState() {
        withState(viewModel) {
            if (it.promotionData is Success) {
                val promoData = it.promotionData.invoke()
                binding.promoCodeInputLayout.visibility = View.GONE
                binding.promotionTitle.text = promoData.localizedTitle
                binding.promotionMessage.text = promoData.localizedMessage
                binding.billingInfo.text = promoData.localizedBillingInfo
                binding.buyButton.text = promoData.localizedCallToAction
                binding.promoCodeInputLayout.visibility = View.GONE

            } else {
                binding.promoCodeInputLayout.visibility = View.VISIBLE
                binding.promoCodeInputLayout.visibility = View.VISIBLE
            }

        }
    }

    private val viewModel: PromoCodeRedeemViewModel by viewModel()
    private lateinit var binding: PromoCodeRedeemBinding
    /**
     * Null until the first dialog is shown; later it is cancelled before a replacement so dialogs
     * never stack.
     */
    private var dialog: Dialog? = null

    /**
     * Checks the trimmed, upper-cased text, so "  ab12 " has 4 characters and fails, while "ab123"
     * passes.
     */
    private fun isPromoCodeValid(): Boolean {
        return getPromoCodeText().length >= 5
    }

    /**
     * Clickability and opacity follow validity: full opacity when the code is long enough, 0.3
     * when it is not.
     */
    private fun updateNextButton() {
        binding.nextButton.isClickable = isPromoCodeValid()
        binding.nextButton.alpha = if (isPromoCodeValid()) 1.0f else 0.3f
    }

    /**
     * Only the keyboard's next action submits. Returning true consumes it, and any other action
     * returns false so default handling runs.
     */
    private fun onEditorListener(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                submitPromoCode()
                true
            }
            else -> false
        }
    }

    private fun getPromoCodeText(): String {
        // Validation and redemption both use this form, so " abc12 " is checked and sent as
        // "ABC12".
        return binding.promoCodeInput.text.toString().trim().toUpperCase()
    }

    /**
     * Not cancelable, so the user cannot dismiss it while a request is pending.
     */
    private fun showLoadingDialog() {
        dialog?.cancel()
        dialog = MaterialDialog(this).show {
            DialogStyler.applyLoadingContent(this)
            cancelable(false)
        }
    }

    private fun showErrorDialog(title: String, message: String) {
        dialog?.cancel()

        dialog = MaterialDialog(this).show {
            title(text = title)
            message(text = message)
            positiveButton(R.string.general_positive_button)
        }
    }

    /**
     * A code that is too short shows the invalid-code dialog without reaching the view model. A
     * valid code hides the keyboard before redemption starts.
     */
    private fun submitPromoCode() {
        if (isPromoCodeValid().not()) {
            val title = getString(R.string.promo_code_invalid_title)
            val message = getString(R.string.promo_code_invalid_message)
            showErrorDialog(title, message)
            return
        }

        KeyboardUtils.hideKeyboard(binding.promoCodeInput)
        viewModel.redeem(getPromoCodeText())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promo_code_redeem)

        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Content is laid out behind the transparent status bar, so the insets listener below
        // pushes views down.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        // The top system inset becomes the close button's top margin and the top padding of both
        // layouts. That way whichever layout is visible sits below the status bar.
        Insetter.builder().setOnApplyInsetsListener { view, insets, _ ->
            val closeButtonLayoutParams = binding.closeButton.layoutParams as ViewGroup.MarginLayoutParams
            closeButtonLayoutParams.topMargin = insets.systemWindowInsetTop
            binding.closeButton.layoutParams = closeButtonLayoutParams

            binding.purchaseLayout.updatePadding(top = insets.systemWindowInsetTop)
            binding.promoCodeInputLayout.updatePadding(top = insets.systemWindowInsetTop)

        }.applyToView(binding.root)

        viewModel.getSuccessEvents().observe(this, Observer {
            finish()
        })

        // The thank-you dialog's completion calls onSuccessHandled, the same call the close button
        // makes.
        viewModel.getPurchaseEvents().observe(this, Observer {
            PurchaseThankYouDialog.show(this) {
                viewModel.onSuccessHandled()
            }
        })

        binding.closeButton.setOnClickListener { viewModel.onSuccessHandled() }
        binding.nextButton.setOnClickListener { submitPromoCode() }
        // Re-evaluates the next button after every edit, on the main thread because it touches
        // views. autoDispose ties the subscription to this activity's lifecycle.
        binding.promoCodeInput
                .afterTextChangeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe { updateNextButton() }
        binding.promoCodeInput.setOnEditorActionListener(::onEditorListener)

        binding.buyButton.setOnClickListener {
            viewModel.purchasePromotion(this)
        }

        // The keyed UniqueOnly mode delivers each distinct promotionData value once. This keeps an
        // error dialog from reappearing when the subscription is made again.
        viewModel.selectSubscribe(PromoCodeRedeemViewState::promotionData, deliveryMode = UniqueOnly("promotionData")) { promotionDataAsync ->
            if (promotionDataAsync is Fail) {
                // Only an expired code gets its own text. Invalid and unknown errors share the
                // invalid-code dialog.
                when (promotionDataAsync.error) {
                    is PromoCodeRedeemViewModel.PromoCodeInvalid -> {
                        val title = getString(R.string.promo_code_invalid_title)
                        val message = getString(R.string.promo_code_invalid_message)
                        showErrorDialog(title, message)
                    }

                    is PromoCodeRedeemViewModel.PromoCodeExpired -> {
                        val title = getString(R.string.promo_code_expired_title)
                        val message = getString(R.string.promo_code_expired_message)
                        showErrorDialog(title, message)
                    }

                    else -> {
                        val title = getString(R.string.promo_code_invalid_title)
                        val message = getString(R.string.promo_code_invalid_message)
                        showErrorDialog(title, message)
                    }

                }

            } else if (promotionDataAsync is Success) {
                // Success only dismisses the loading dialog; observeState swaps the layout.
                dialog?.cancel()
            } else if (promotionDataAsync is Loading) {
                showLoadingDialog()
            }

        }

        // Shares the single dialog field with redemption. A failed purchase closes it and shows a
        // toast instead of an error dialog.
        viewModel.selectSubscribe(PromoCodeRedeemViewState::purchased, deliveryMode = UniqueOnly("PromoCodeRedeemActivity")) { purchasedAsync ->
            if (purchasedAsync is Loading) {
                showLoadingDialog()
            } else if (purchasedAsync is Fail) {
                dialog?.cancel()
                Toasts.Toaster.show(this, R.string.premium_purchase_get_offerings_failed)
            } else if (purchasedAsync is Success) {
                dialog?.cancel()
            }
        }

        // A code passed through createIntent is filled in and submitted right away. Without one,
        // the keyboard opens for manual entry.
        val promoCode = intent?.getStringExtra(Companion.EXTRA_PROMO_CODE)

        if (promoCode.isNullOrEmpty()) {
            KeyboardUtils.showKeyboard(binding.promoCodeInput)
        } else {
            binding.promoCodeInput.setText(promoCode)
            submitPromoCode()
        }

    }

    companion object {
        /**
         * A null promoCode opens the screen in manual-entry mode.
         */
        fun createIntent(context: Context, promoCode: String?): Intent {
            return Intent(context, PromoCodeRedeemActivity::class.java).putExtra(EXTRA_PROMO_CODE, promoCode)
        }

        private const val EXTRA_PROMO_CODE = "extra.string.promo_code"
    }

    /**
     * Posts the screen event on every resume, so returning to this screen reports it again.
     */
    override fun onResume() {
        super.onResume()
        withState(viewModel) {
            appBus.post(AnalyticsEvent.ScreenOpened(it.screen))
        }
    }

    override fun onStart() {
        super.onStart()
        // Each state change from the view model triggers postInvalidate on this activity.
        viewModel.subscribe(this) {
            postInvalidate()
        }
    }

}
