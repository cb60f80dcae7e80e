/*
 * Runs the settings screen: it inflates the layout, sends taps on the Epoxy-built settings rows to
 * navigation, dialogs, purchase restore or sign-out, and redraws the profile header from
 * SettingsViewModel state. The view model is created lazily through ViewModelInitializer. onStart
 * subscribes to it, each state change calls postInvalidate, and invalidate pushes state.items into
 * the controller and switches between the signed-in and anonymous containers. Restoring purchases
 * wraps RestorePurchasesEmitter in a Completable that is tied to the activity lifecycle.
 * Notification settings are edited in a multi-choice dialog that writes only the options whose
 * checked state changed.
 */
package com.quasabex.tingles.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.BaseMvrxActivity
import com.quasabex.common.ui.widgets.setSwipeRefreshEnabled
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.AnalyticsTracker
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.messaging.IntentUtils
import com.quasabex.tingles.base.messaging.Toaster
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.services.FeedbackEmailSender
import com.quasabex.tingles.base.utils.rx.showLoading
import com.quasabex.tingles.settings.databinding.AccountLayoutBinding
import com.quasabex.tingles.settings.epoxy.SettingsEpoxyController
import com.uber.autodispose.android.lifecycle.autoDispose
import io.reactivex.Completable
import javax.inject.Inject

class SettingsActivity : BaseMvrxActivity() {
    companion object {
        /**
         * Explicit intent with no extras, so ViewModelInitializer passes a null argument unless a
         * caller adds the "mvrx:arg" extra.
         */
        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    /**
     * All five lateinit fields are filled by injection, and onCreate uses them, so injection has
     * to happen before onCreate runs.
     */
    @Inject
    lateinit var viewModelFactory: SettingsViewModel.SettingsViewModelAssistedFactory
    @Inject
    lateinit var feedbackEmailSender: FeedbackEmailSender
    @Inject
    lateinit var epoxyController: SettingsEpoxyController
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Set in onCreate; invalidate reads it, so invalidate relies on onCreate having run first.
     */
    private lateinit var binding: AccountLayoutBinding
    /**
     * Created on first access through ViewModelInitializer and bound to this activity's lifecycle;
     * onStart and invalidate are its users.
     */
    private val viewModel: SettingsViewModel by lifecycleAwareLazy(
        this,
        ViewModelInitializer(this, SettingsViewModel::class, SettingsViewModel::class)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Pull-to-refresh stays off for the settings list.
        binding.baseList.setSwipeRefreshEnabled(false)

        // Maps each tapped SettingsOption to its action; every entry of the enum has a branch
        // here.
        epoxyController.callbacks = object : SettingsEpoxyController.SettingsItemCallbacks {
            override fun onSettingSelected(item: SettingsOption) {
                when (item) {
                    SettingsOption.REDEEM_PROMO_CODE -> startActivity(navigator.showPromoCodeRedeemActivity())
                    SettingsOption.MANAGE_NOTIFICATIONS -> showManageNotificationsDialog()
                    SettingsOption.CONTENT_PREFERENCES -> startActivity(navigator.showQuestionnaire())
                    SettingsOption.SEND_FEEDBACK -> feedbackEmailSender.sendFeedback(this@SettingsActivity)
                    SettingsOption.YOUR_SUBSCRIPTION -> startActivity(navigator.showSubscription())
                    SettingsOption.TERMS_OF_SERVICE ->
                        IntentUtils.openUrl(
                            this@SettingsActivity,
                            "https://www.app-site.example/terms-of-service"
                        )
                    SettingsOption.PRIVACY_POLICY ->
                        IntentUtils.openUrl(
                            this@SettingsActivity,
                            "https://www.app-site.example/privacy-policy"
                        )
                    SettingsOption.RESTORE_PURCHASES -> restorePurchases()
                    SettingsOption.LOG_OUT -> {
                        // The success toast is shown from the completion listener, without
                        // checking whether the sign-out succeeded.
                        userRepository.signOut().addOnCompleteListener {
                            Toaster.showSuccess(
                                this@SettingsActivity,
                                R.string.user_accounts_logged_out_success_toast
                            )
                        }
                    }
                }
            }
        }

        // Builds the first set of models before the controller is attached to the list; later,
        // invalidate supplies the items through setData.
        epoxyController.requestModelBuild()
        binding.baseList.recyclerView.setController(epoxyController)
        // Anonymous users reach the login screen from this button.
        binding.loginButton.setOnClickListener {
            startActivity(navigator.createLoginIntent(false))
        }
    }

    /**
     * The emitter calls onComplete or onError on the Completable, and these become the success or
     * failure toast below.
     */
    private fun restorePurchases() {
        Completable.create(RestorePurchasesEmitter)
            .showLoading(this)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                {
                    Toaster.showSuccess(this, R.string.settings_restore_purchases_successful)
                },
                { Toaster.showError(this, R.string.settings_restore_purchases_failed) }
            )
    }

    /**
     * Re-renders from the current state. A null user shows the anonymous container and hides the
     * signed-in one. Otherwise the name falls back to a generic label when displayName is null or
     * empty, and the status text follows isPremium.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            epoxyController.setData(state.items)
            binding.signedInUserContainer.visibility = if (state.user == null) View.GONE else View.VISIBLE
            binding.anonymousUserContainer.visibility = if (state.user == null) View.VISIBLE else View.GONE
            if (state.user != null) {
                if (state.user.displayName.isNullOrEmpty()) {
                    binding.username.setText(R.string.user_accounts_tingles_user)
                } else {
                    binding.username.text = state.user.displayName
                }
                if (state.isPremium) {
                    binding.premiumStatus.setText(R.string.user_accounts_user_type_premium)
                } else {
                    binding.premiumStatus.setText(R.string.user_accounts_user_type_free)
                }
            }
        }
    }

    /**
     * Turns on each option in the list; an empty list does nothing.
     */
    private fun UserRepository.enableOptions(options: List<UserRepository.NotificationOption>) {
        options.forEach { setNotificationEnabled(it, true) }
    }

    /**
     * Turns off each option in the list; an empty list does nothing.
     */
    private fun UserRepository.disableOptions(options: List<UserRepository.NotificationOption>) {
        options.forEach { setNotificationEnabled(it, false) }
    }

    private fun showManageNotificationsDialog() {
        appBus.post(AnalyticsEvent.ScreenOpened(Screen.ManageNotificationsPopupScreen))
        // Dialog positions follow the enum's declaration order, so index i in the titles, the
        // initial selection and the callback indices all mean allOptions[i].
        val allOptions = UserRepository.NotificationOption.values()
        val allTitles = allOptions.map { getString(it.titleResId) }
        // Indices of the options that are on now, for example [0, 2] when the first and third are
        // enabled.
        val initiallyChecked = allOptions.withIndex()
            .filter { userRepository.isNotificationEnabled(it.value) }
            .map { it.index }
        MaterialDialog(this).show {
            title(R.string.settings_manage_notifications)
            listItemsMultiChoice(
                items = allTitles,
                initialSelection = initiallyChecked.toIntArray(),
                waitForPositiveButton = true,
                allowEmptySelection = true
            ) { _, indicies, _ ->
                // Options that were checked before but are no longer selected, and the other way round
                val indiciesToDisable =
                    allOptions.filterIndexed { index, _ -> initiallyChecked.subtract(indicies.toList()).contains(index) }
                // With an initial selection of [0, 2] and a final selection of [1, 2],
                // allOptions[0] is disabled, allOptions[1] is enabled, and option 2 is left
                // untouched.
                val indiciesToEnable =
                    allOptions.filterIndexed { index, _ -> indicies.toList().subtract(initiallyChecked).contains(index) }
                // When the final selection equals the initial one, nothing is written and no user
                // properties are pushed.
                if (indiciesToDisable.isNotEmpty() || indiciesToEnable.isNotEmpty()) {
                    userRepository.disableOptions(indiciesToDisable)
                    userRepository.enableOptions(indiciesToEnable)
                    // Runs after both writes, so the tracker sees the new notification state.
                    AnalyticsTracker.pushUserProperties(userRepository, appBus)
                }
            }
            // Back and outside taps don't dismiss the dialog, and because waitForPositiveButton is
            // true, the changes are applied only when the positive button is pressed.
            cancelable(false)
            positiveButton(R.string.general_positive_button)
        }
    }

    /**
     * At the task root there is nothing below to go back to, so the main activity is started
     * instead; this activity isn't finished here.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            // If this is the top of task, we need to return to the home activity
            startActivity(navigator.showMainActivity(false))
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Otherwise it defers to onBackPressed, whose own isTaskRoot check is then false,
                // so the default back handling runs.
                if (isTaskRoot) {
                    // If this is the top of task, we need to return to the home activity
                    startActivity(navigator.showMainActivity(false))
                } else {
                    onBackPressed()
                }
                // Consumes the Up event in both branches.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so coming back from any screen launched here logs this screen
        // again.
        appBus.post(AnalyticsEvent.ScreenOpened(Screen.UserProfileScreen))
    }

    override fun onStart() {
        super.onStart()
        // Each state emission schedules invalidate through postInvalidate.
        viewModel.subscribe(this) { postInvalidate() }
    }

    /**
     * titleRes holds the title string resource of each option.
     */
    enum class SettingsOption(@StringRes val titleRes: Int) {
        REDEEM_PROMO_CODE(R.string.settings_redeem_promo_code),
        RESTORE_PURCHASES(R.string.settings_restore_purchases),
        MANAGE_NOTIFICATIONS(R.string.settings_manage_notifications),
        CONTENT_PREFERENCES(R.string.settings_content_preferences),
        SEND_FEEDBACK(R.string.settings_send_feedback),
        YOUR_SUBSCRIPTION(R.string.settings_your_subscription),
        TERMS_OF_SERVICE(R.string.settings_terms_of_service),
        PRIVACY_POLICY(R.string.settings_privacy_policy),
        LOG_OUT(R.string.settings_log_out)
    }

    /**
     * One entry of state.items; actionNeeded defaults to false.
     */
    data class SettingsItem(
        val option: SettingsOption,
        val actionNeeded: Boolean = false
    )
}
