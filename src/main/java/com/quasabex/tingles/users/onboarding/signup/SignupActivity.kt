/*
 * Shows the sign-up screen. initViews keeps the soft keyboard hidden and binds the layout. It then
 * gathers the error, in-progress and input containers, plus the sign-up, Facebook and disclaimer
 * views, into one SignupViewHolder. injectDependencies passes that holder to a SignupModule and
 * injects. createIntent stamps the same ScreenState that transition holds and adds an
 * AddAccountTrigger extra, but carries no prefill value.
 */
package com.quasabex.tingles.users.onboarding.signup

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import common.core.app.databinding.SignupLayoutBinding
import common.core.app.lib.base.activity.ActivityModule
import common.core.app.lib.base.activity.MvpActivity
import com.quasabex.tingles.R
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.tracking.AddAccountTrigger
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.PaddedContainer
import com.quasabex.tingles.core.views.ScreenState

class SignupActivity : MvpActivity<SignupContract, SignupPresenter>() {

    private lateinit var binding: SignupLayoutBinding
    private lateinit var signupBinding: SignupContract.SignupViewHolder

    override var transition: ScreenState = defaultTransition

    override fun initViews() {
        // Set before the layout is bound so the keyboard stays closed when the window first gains
        // focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        binding = bindLayout(R.layout.accounts_signup_layout)

        // All three containers are wrapped through PaddedContainer.factory, so SignupModule
        // receives wrappers rather than the raw layout views for them.
        signupBinding = SignupContract.SignupViewHolder(
            errorItemContainer = PaddedContainer.factory.create(binding.signupErrorItemContainer),
            requestInProgressItemContainer = PaddedContainer.factory.create(binding.signupRequestInProgressContainer),
            signupItemsContainer = PaddedContainer.factory.create(binding.signupAccountPasswordViewsContainer),
            signupButton = binding.signupButton,
            facebookSignupButton = binding.facebookButton,
            termsAndPrivacy = binding.disclaimerText
        )

        binding.toolbar.setupToolbar()
        setupToolbarView(binding.signupErrorToolbar)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // Relies on signupBinding from initViews; if injection ran first, reading the lateinit
        // would throw UninitializedPropertyAccessException.
        val signupComponent = SignupComponent.builder()
            .appComponent(appComponent)
            .activityModule(ActivityModule(this, addAccountTrigger()))
            .signupModule(SignupModule(signupBinding))
            .build()

        signupComponent.inject(this)
    }

    companion object Launcher {

        private val defaultTransition: ScreenState = ScreenState.ChromeStyleLight()

        fun createIntent(context: Context, trigger: AddAccountTrigger): Intent {
            val intent = IntentUtils.TinglesIntent(context, SignupActivity::class.java)
            intent.setStyle(defaultTransition)
            intent.putExtra("extra.parcelable.add_account_trigger", trigger)
            return intent
        }
    }
}
