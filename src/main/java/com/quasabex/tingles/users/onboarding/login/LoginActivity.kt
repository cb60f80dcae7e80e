/*
 * Shows the email and password login screen. createIntent puts the screen style and the
 * add-account trigger on the intent. initViews inflates the layout, wraps both text inputs and
 * collects the login, Facebook and forgot-password buttons into the presenter's Views.
 * injectDependencies passes those views to the login module. Because loginBinding is lateinit,
 * initViews must run before injectDependencies, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.quasabex.tingles.users.onboarding.login

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import common.core.app.databinding.LoginBinding
import common.core.app.ui.base.activity.ActivityModule
import common.core.app.ui.base.activity.BaseScreenActivity
import com.quasabex.tingles.R
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.tracking.AddAccountTrigger
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.PaddedContainer
import com.quasabex.tingles.core.views.ScreenState

class LoginActivity : BaseScreenActivity<LoginPresenter, LoginState>() {
    private lateinit var loginBinding: LoginPresenter.Views
    private lateinit var binding: LoginBinding
    override var state: ScreenState = defaultState

    override fun injectDependencies(appComponent: AppComponent) {
        LoginComponent.builder()
                .appComponent(appComponent)
                .activityModule(ActivityModule(this, addAccountTrigger))
                .loginModule(LoginModule(loginBinding))
                .build()
                .inject(this)
    }

    override fun initViews() {
        // Keeps the soft keyboard hidden when the window first appears, so it does not cover the
        // form until the user taps a field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding = bindLayout(R.layout.accounts_login_layout)
        loginBinding = LoginPresenter.Views(
                PaddedContainer.wrap(binding.loginEmailInput),
                PaddedContainer.wrap(binding.loginPasswordInput),
                binding.loginButton,
                binding.facebookButton,
                binding.forgotPasswordButton
        )

        setSupportActionBar(binding.toolbar)
        setUpNavigation(binding.loginToggleSignupMode)
    }

    companion object {
        private val defaultState: ScreenState = ScreenState.ChromeStyleLight()
        fun createIntent(context: Context, trigger: AddAccountTrigger): Intent {
            val intent = IntentUtils.TinglesIntent(context, LoginActivity::class.java)
            // Matches the initial state declared above, so the launching intent and the activity
            // use the same style.
            intent.setStyle(defaultState)
            intent.putExtra("extra.parcelable.add_account_trigger", trigger)
            return intent
        }
    }
}
