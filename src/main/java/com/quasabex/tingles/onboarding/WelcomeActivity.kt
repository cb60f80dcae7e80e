/*
 * Shows the onboarding welcome screen and opens the questionnaire when the continue button is
 * pressed. The view model is built lazily through MvRx using the injected assisted factory, so
 * injection must fill welcomeViewModelFactory before viewModel is first read. From onStart the
 * activity follows the view model's state and redraws in invalidate, which keeps the content
 * hidden while remote config is loading. Each resume posts a screen-opened analytics event tagged
 * with this screen.
 */
package com.quasabex.tingles.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.BaseMvrxActivity
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.onboarding.databinding.ActivityWelcomeBinding
import com.quasabex.tingles.onboarding.questionnaire.QuestionnaireActivity
import javax.inject.Inject

class WelcomeActivity : BaseMvrxActivity(), LeadStatusProvider {

    @Inject
    lateinit var welcomeViewModelFactory: WelcomeViewModel.WelcomeViewModelFactory

    @Inject
    lateinit var tracker: Navigator

    @Inject
    lateinit var abTestingService: AbTestManager

    private lateinit var binding: ActivityWelcomeBinding

    /**
     * The view model is keyed by its class name, and its argument is the intent's mvrx:arg extra,
     * which may be absent.
     */
    private val viewModel: WelcomeViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            WelcomeViewModel::class.java,
            WelcomeViewState::class.java,
            ActivityViewModelContext(this, intent.extras?.get("mvrx:arg")),
            WelcomeViewModel::class.java.name
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)

        // Lets the layout extend behind the status bar with stable insets.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        binding.continueButton.setOnClickListener {
            startActivity(QuestionnaireActivity.createOnboardingIntent(this))
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen logs it again.
        appBus.post(
            AnalyticsEvent.ScreenOpened(
                leadStatus
            )
        )
    }

    override fun onStart() {
        super.onStart()

        // Every state change leads to a redraw through postInvalidate while the activity is
        // subscribed.
        viewModel.subscribe(this) { postInvalidate() }
    }

    // Hides the screen content while the remote config is still loading
    override fun invalidate() {
        withState(viewModel) { state ->
            binding.root.visibility = when (state.remoteConfigLoaded) {
                is Loading -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, WelcomeActivity::class.java)
        }
    }

    override val leadStatus: Screen.WelcomeScreen
        get() = Screen.WelcomeScreen
}
