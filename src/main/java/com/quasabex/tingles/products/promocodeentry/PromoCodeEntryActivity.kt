/*
 * Lets the user type a promo code, checks it locally and, when it passes, asks
 * MonetizationRepository to redeem it, then opens PromoCodeRedeemActivity with the returned
 * promotion. Every text change on codeText re-styles the next button. The next button and the
 * keyboard's next action both go through redeemCode, which rechecks the code and premium status
 * before calling the repository. The in-flight redemption is held in disposables and cancelled in
 * onStop.
 */
package com.quasabex.tingles.products.promocodeentry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseActivity
import com.quasabex.tingles.core.events.AnalyticsEvents
import com.quasabex.tingles.core.repositories.MonetizationRepository
import com.quasabex.tingles.core.tracking.Screen
import com.quasabex.tingles.core.utils.DialogBuilder
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.utils.retry
import com.quasabex.tingles.core.views.ScreenState
import com.quasabex.tingles.databinding.PromoCodeEntryBinding
import com.quasabex.tingles.products.promocoderedeem.PromoCodeRedeemActivity
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PromoCodeEntryActivity : BaseActivity() {
    @Inject
    lateinit var monetizationRepository: MonetizationRepository

    private lateinit var binding: PromoCodeEntryBinding

    /**
     * Holds the redemption request. onStop clears it so a late result can't start the next screen
     * after the activity has stopped, and clear rather than dispose keeps it usable for later
     * redeemCode calls.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override var state: ScreenState = defaultState


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        PromoCodeEntryComponent.builder()
            .applicationComponent(TinglesApplication.applicationComponent)
            .build()
            .inject(this@PromoCodeEntryActivity)

        // binding is read from here on, so bindLayout must have run by this point or the lateinit
        // access throws.
        binding.closeButton.setOnClickListener { finish() }

        binding.next.setOnClickListener { redeemCode() }


        binding.codeText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event -> handleEditorAction(v, actionId, event) })
        RxTextView.afterTextChangeEvents(binding.codeText)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateNextButton()
            }

        // Keep the existing filters and force the entered code to upper case
        val currentFilters: Array<InputFilter> = binding.codeText.filters
        // Appending instead of replacing keeps whatever filters codeText already carries.
        val newFilters: MutableList<InputFilter> = currentFilters.toMutableList()

        newFilters.add(InputFilter.AllCaps())
        binding.codeText.filters = newFilters.toTypedArray()
    }

    override fun onResume() {
        super.onResume()

        appBus.post(AnalyticsEvents.ScreenViewed(Screen.REDEEM_PROMO_CODE()))
    }

    override fun onStop() {
        super.onStop()

        disposables.clear()
    }


    private fun updateNextButton() {
        binding.next.isClickable = isCodeValid

        // When the code is invalid the button stays visible but is dimmed to 0.3 alpha and isn't
        // clickable: "AB12" gives 0.3 and "AB123" gives 1.0.
        binding.next.alpha = if (this@PromoCodeEntryActivity.isCodeValid) 1.0f else 0.3f
    }

    private val code: String
        get() = binding.codeText.text.toString().trim()

    /**
     * Counts the trimmed text, so "  AB12  " has length 4 and fails, while any code of 5 or more
     * characters passes; no other format is checked here.
     */
    private val isCodeValid: Boolean
        get() = code.length >= 5

    private fun redeemCode() {
        // The check is repeated here because the keyboard action reaches this method even while
        // the next button is disabled.
        if (this.isCodeValid) {
            if (this.monetizationRepository.isPremium) {

                showAlert(getString(R.string.already_premium), getString(R.string.cannot_redeem_because_already_premium))

            } else {

                // doOnError shows the invalid-code alert for a failure that survives retry. The
                // empty error callback in subscribe absorbs that same error so RxJava doesn't
                // treat it as unhandled.
                disposables.add(this.monetizationRepository.redeemPromoCode(code).retry(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        showAlert(getString(R.string.promo_code_invalid), getString(R.string.no_promotion_with_this_code))
                    }
                    .subscribe({ promotion ->
                        startActivity(PromoCodeRedeemActivity.createIntent(this, promotion))
                        // Finishing here removes the entry screen, so leaving the redeem screen
                        // doesn't return to it.
                        finish()
                    }, { })
                )
            }
        } else {
            showAlert(getString(R.string.promo_code_invalid), getString(R.string.no_promotion_with_this_code))
        }
    }

    override fun bindLayout() {
        super.bindLayout()

        binding = inflateBinding(R.layout.promo_code_entry_layout)
    }

    private fun handleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when {
            // Only IME_ACTION_NEXT is consumed. Returning false for other actions leaves them to
            // the default editor handling.
            actionId != EditorInfo.IME_ACTION_NEXT -> false
            else -> {
                redeemCode()

                true
            }
        }
    }

    private fun showAlert(title: String, message: String) {
        DialogBuilder(this).apply {
            d(title)
            a(message)
            e(R.string.okay)
            e()
        }
    }

    companion object {
        private val defaultState: ScreenState = ScreenState.FadeTransition()

        fun createIntent(context: Context): Intent {
            return IntentUtils.TinglesIntent(context, PromoCodeEntryActivity::class.java).apply {
                style = defaultState
            }
        }
    }
}
