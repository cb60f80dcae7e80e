/*
 * Shows a reset-password screen for a value passed in through the launching intent. createIntent
 * packs that value, the ScreenState style and an AddAccountTrigger into the intent. onCreate reads
 * the value back. initViews binds the layout and wraps its container and reset button in a view
 * holder. injectDependencies then hands the value and the holder to a ResetPasswordModule before
 * injecting, so the intent extra and initViews must both be in place before injection runs.
 */
package com.quasabex.tingles.users.onboarding.reset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import common.core.app.databinding.ResetPasswordLayoutBinding
import common.core.app.lib.base.activity.ActivityModule
import common.core.app.lib.base.activity.MvpActivity
import com.quasabex.tingles.R
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.tracking.AddAccountTrigger
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.PaddedContainer
import com.quasabex.tingles.core.views.ScreenState

class ResetPasswordActivity : MvpActivity<ResetPasswordContract, ResetPasswordPresenter>() {

    private lateinit var binding: ResetPasswordLayoutBinding
    private lateinit var resetPasswordBinding: ResetPasswordContract.ResetPasswordViewHolder
    private lateinit var prefill: String

    override var transition: ScreenState = defaultTransition

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so prefill is already set when anything the base class runs
        // from onCreate reaches injectDependencies. The !! throws NullPointerException if the
        // extra is absent, and createIntent always supplies it.
        prefill = intent.getStringExtra(EXTRA_PREFILL)!!
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        binding = bindLayout(R.layout.accounts_reset_password_layout)

        resetPasswordBinding = ResetPasswordContract.ResetPasswordViewHolder(
            container = PaddedContainer.factory.create(binding.resetComponentContainer),
            resetButton = binding.resetLinkButton
        )

        binding.toolbar.setupToolbar()
        setupToolbarView(binding.resetErrorToolbar)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // Reads prefill and resetPasswordBinding, so it throws
        // UninitializedPropertyAccessException if it runs before onCreate's extra read or before
        // initViews.
        val resetPasswordComponent = ResetPasswordComponent.builder()
            .appComponent(appComponent)
            .activityModule(ActivityModule(this, addAccountTrigger()))
            .resetPasswordModule(ResetPasswordModule(prefill, resetPasswordBinding))
            .build()

        resetPasswordComponent.inject(this)
    }

    companion object Launcher {
        /**
         * Key under which createIntent stores the prefill value and onCreate reads it back; both
         * sides must use this same constant.
         */
        private const val EXTRA_PREFILL = "extra.parcelable.prefill"
        private val defaultTransition: ScreenState = ScreenState.ChromeStyleLight()

        fun createIntent(context: Context, prefill: String, trigger: AddAccountTrigger): Intent {
            val intent = IntentUtils.TinglesIntent(context, ResetPasswordActivity::class.java)
            intent.putExtra(EXTRA_PREFILL, prefill)
            intent.setStyle(defaultTransition)
            intent.putExtra("extra.parcelable.add_account_trigger", trigger)
            return intent
        }
    }
}
