/*
 * Shows the Facebook sign-up screen for an access token passed in through the launching intent.
 * createIntent packs the token, the screen style and the add-account trigger as extras. onCreate
 * reads the token back, and initViews inflates the layout and wraps the container and done button
 * into the presenter's Views. injectDependencies then builds the dependency component from the
 * token and those views. Both lateinit fields read during injection must already be set, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.quasabex.tingles.users.onboarding.facebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import common.core.app.databinding.FacebookSignupBinding
import common.core.app.ui.base.activity.ActivityModule
import common.core.app.ui.base.activity.BaseScreenActivity
import com.quasabex.tingles.R
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.tracking.AddAccountTrigger
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.PaddedContainer
import com.quasabex.tingles.core.views.ScreenState

class FacebookSignupActivity : BaseScreenActivity<FacebookSignupPresenter, FacebookSignupState>() {
    private lateinit var accessToken: String
    private lateinit var signupBinding: FacebookSignupPresenter.Views
    private lateinit var binding: FacebookSignupBinding
    override var state: ScreenState = defaultState

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the token is already set for any code the base class runs
        // during its own onCreate; the key must match the one written in createIntent.
        accessToken = intent.getStringExtra("extra.parcelable.access_token")
        super.onCreate(savedInstanceState)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        FacebookSignupComponent.builder()
                .appComponent(appComponent)
                .activityModule(ActivityModule(this, addAccountTrigger))
                .facebookSignupModule(FacebookSignupModule(accessToken, signupBinding))
                .build()
                .inject(this)
    }

    override fun initViews() {
        binding = bindLayout(R.layout.accounts_facebook_signup_layout)
        signupBinding = FacebookSignupPresenter.Views(
                PaddedContainer.wrap(binding.facebookSignupContainer),
                binding.doneButton
        )

        setSupportActionBar(binding.toolbar)
        setUpNavigation(binding.txtNavigateLogin)
    }

    companion object {
        private val defaultState: ScreenState = ScreenState.ChromeStyleLight()
        fun createIntent(context: Context, accessToken: String, trigger: AddAccountTrigger): Intent {
            val intent = IntentUtils.TinglesIntent(context, FacebookSignupActivity::class.java)
            intent.putExtra("extra.parcelable.access_token", accessToken)
            // The same style object is set on the intent and used as the activity's initial state,
            // so both agree.
            intent.setStyle(defaultState)
            intent.putExtra("extra.parcelable.add_account_trigger", trigger)
            return intent
        }
    }
}
