package com.quasabex.tingles.settings

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.airbnb.mvrx.withState
import com.chibatching.kotpref.Kotpref
import com.google.firebase.auth.FirebaseAuth
import com.quasabex.tingles.R
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.services.NetworkStateReceiver
import com.quasabex.tingles.purchase.userRepository
import com.revenuecat.purchases.Purchases
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun restoreWithNothingToRestoreSaysPurchasesAreUpToDate() {
        Purchases.configure(app, "key")
        // What the settings screen's restore row runs; it shows its success text when this completes.
        Completable.create(RestorePurchasesEmitter).test().assertComplete()
        assertEquals("Restore finished: your purchases are up to date.", app.getString(R.string.settings_restore_purchases_successful))
    }

    @Test
    fun logOutReturnsToSignedOutSettings() {
        Kotpref.init(app)
        Purchases.configure(app, "key")
        val bus = AppBus()
        val lifecycle = LifecycleManager(app, NetworkStateReceiver(bus), bus)
        val monetization = MonetizationRepository(lifecycle, bus)
        val users = userRepository(app, bus, lifecycle, monetization)
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ada@example.com", "")
        lifecycle.register()
        // The app in the foreground: the repository listens to the sign-in stand-in.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val viewModel = SettingsViewModel(SettingsViewState(), monetization, users)
        fun state() = (1..100).asSequence().map { Thread.sleep(20); withState(viewModel) { it } }
        assertTrue(state().first { it.user != null }.items.any { it.option == SettingsActivity.SettingsOption.LOG_OUT })

        users.signOut()
        assertNull(FirebaseAuth.getInstance().currentUser)
        state().first { it.user == null && it.items.none { item -> item.option == SettingsActivity.SettingsOption.LOG_OUT } }
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
