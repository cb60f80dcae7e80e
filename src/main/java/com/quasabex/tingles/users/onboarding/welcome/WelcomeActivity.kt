/*
 * Shows a welcome screen with a single next button. initViews binds the layout and wraps that
 * button in a WelcomeViewHolder. injectDependencies then passes the activity itself and the holder
 * to a WelcomeModule before injecting. Unlike the sign-up and reset screens, it builds no
 * ActivityModule and takes no add-account trigger.
 */
package com.quasabex.tingles.users.onboarding.welcome

import android.content.Context
import android.content.Intent
import common.core.app.databinding.WelcomeLayoutBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.base.PresenterActivity
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState

class WelcomeActivity : PresenterActivity<WelcomeContract, WelcomePresenter>() {

    private lateinit var binding: WelcomeLayoutBinding
    private lateinit var welcomeBinding: WelcomeContract.WelcomeViewHolder

    override var transition: ScreenState = defaultTransition

    override fun initViews() {
        binding = bindLayout(R.layout.welcome_layout)

        welcomeBinding = WelcomeContract.WelcomeViewHolder(nextButton = binding.next)

        setupToolbarView(binding.toolbar)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        val welcomeComponent = WelcomeComponent.builder()
            .appComponent(appComponent)
            .welcomeModule(WelcomeModule(this, welcomeBinding))
            .build()

        welcomeComponent.inject(this)
    }

    companion object Launcher {
        /**
         * A fade is used both as this screen's transition and as the style set on every intent
         * from createIntent.
         */
        private val defaultTransition: ScreenState = ScreenState.FadeTransition()

        fun createIntent(context: Context): Intent {
            val intent = IntentUtils.TinglesIntent(context, WelcomeActivity::class.java)
            intent.setStyle(defaultTransition)
            return intent
        }
    }
}
