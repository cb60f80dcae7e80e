/*
 * Robolectric tests of the settings screen, each run with Firebase started and the process
 * lifecycle in the foreground, both undone afterwards. They cover restoring with nothing to
 * restore, logging out of a signed-in account, and each option or button opening its screen.
 * Options are chosen by calling the settings controller's callback directly.
 */
package com.quasabex.tingles.settings

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.auth.FirebaseAuth
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.TinglesApplication
import com.quasabex.tingles.auth.LoginActivity
import com.quasabex.tingles.idle
import com.quasabex.tingles.onboarding.click
import com.quasabex.tingles.onboarding.next
import com.quasabex.tingles.onboarding.questionnaire.QuestionnaireActivity
import com.quasabex.tingles.onboarding.startFirebase
import com.quasabex.tingles.onboarding.toastText
import com.quasabex.tingles.purchase.expired.SubscriptionExpiredActivity
import com.quasabex.tingles.purchase.premiumproducts.PremiumProductsActivity
import com.quasabex.tingles.purchase.promo.PromoCodeRedeemActivity
import com.quasabex.tingles.settings.SettingsActivity.SettingsOption
import com.quasabex.tingles.settings.subscription.SubscriptionActivity
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val app = AppRule()

    /**
     * Cast so the test can send lifecycle events itself; setUp and tearDown pair ON_START with
     * ON_STOP.
     */
    private val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    /** The app in the foreground, as the process lifecycle tells it on a phone: the repositories hear the stand-ins. */
    @Before
    fun setUp() {
        startFirebase()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    @After
    fun tearDown() {
        // Sign-out comes first, so a test that signed in leaves no user behind.
        FirebaseAuth.getInstance().signOut()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)).setup().get()

    /** What a tap on the option's row runs. */
    private fun SettingsActivity.select(option: SettingsOption) = epoxyController.callbacks!!.onSettingSelected(option).also { idle() }

    @Test
    fun restoreWithNothingToRestoreSaysPurchasesAreUpToDate() {
        settings().select(SettingsOption.RESTORE_PURCHASES)
        // With no purchases to restore, restore ends with this toast and the user stays free.
        waitUntil("restore") { toastText() == "Restore finished: your purchases are up to date." }
        assertFalse((RuntimeEnvironment.getApplication() as TinglesApplication).monetizationRepository.isPremium())
    }

    @Test
    fun logOutReturnsToSignedOutState() {
        // Signed in before the screen is built, so it opens for this user; the wait looks for the
        // part of the email before the @.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("grace@example.com", "")
        val screen = settings()
        val signedIn = screen.findViewById<View>(R.id.signed_in_user_container)
        waitUntil("signed in") { "grace" in visibleText(signedIn) }
        screen.select(SettingsOption.LOG_OUT)
        // Log-out counts as done once the anonymous container shows and the toast confirms it; the
        // signed-in container found earlier must then be hidden.
        waitUntil("signed out") { screen.findViewById<View>(R.id.anonymous_user_container).isShown && toastText() == "You are logged out." }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(signedIn.isShown)
    }

    @Test
    fun eachScreenOpensFromSettingsOrTheNavigator() {
        val screen = settings()
        screen.select(SettingsOption.REDEEM_PROMO_CODE)
        // Each option is followed by next with the screen it should open; the login button is a
        // plain view click rather than an option.
        next<PromoCodeRedeemActivity>(screen)
        screen.select(SettingsOption.CONTENT_PREFERENCES)
        next<QuestionnaireActivity>(screen)
        screen.click(R.id.login_button)
        next<LoginActivity>(screen)
        screen.select(SettingsOption.YOUR_SUBSCRIPTION)
        val subscription = next<SubscriptionActivity>(screen)
        // The subscription screen's own action leads on to the products screen.
        subscription.click(R.id.start_subscription_action)
        next<PremiumProductsActivity>(subscription)
        // The expired screen is only built from the navigator's intent, so this checks that it
        // sets up without throwing.
        Robolectric.buildActivity(SubscriptionExpiredActivity::class.java, screen.navigator.showSubscriptionExpired()).setup()
    }
}
