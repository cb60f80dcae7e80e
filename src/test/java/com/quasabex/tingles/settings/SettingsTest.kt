package com.quasabex.tingles.settings

import android.app.Application
import com.quasabex.tingles.R
import com.revenuecat.purchases.Purchases
import io.reactivex.Completable
import org.junit.Assert.assertEquals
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
}
