/*
 * Checks that MonetizationRepository answers first from the status id stored in UserPreferences
 * and then, after initialize and a simulated process start, from the Purchases purchaser info,
 * which also overwrites the stored id. The repository, a registered LifecycleManager and a
 * NetworkStateReceiver all share one AppBus. After process start, each setPurchaserInfoForTesting
 * call feeds one entitlement, and the test checks the status it maps to: trial, expiring, lifetime
 * and canceled trial.
 */
package com.quasabex.tingles.base.repositories

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.chibatching.kotpref.Kotpref
import com.quasabex.tingles.base.analytics2.SubscriptionStatus
import com.quasabex.tingles.base.analytics2.SubscriptionStatus.Expiration
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.services.NetworkStateReceiver
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MonetizationRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fixed expiration instant in epoch milliseconds, used both in the entitlements and in the
     * expected statuses so that equality checks match.
     */
    private val end = Date(2_000_000_000_000)

    /**
     * Builds purchaser info with one entitlement keyed "premium" for the Play Store product
     * "yearly", matching the StoreProduct the test expects; only renewal, period type and
     * expiration vary.
     */
    private fun premium(willRenew: Boolean, period: PeriodType, expiration: Date?) = PurchaserInfo(EntitlementInfos(mapOf(
        "premium" to EntitlementInfo("premium", true, willRenew, period, expiration, Store.PLAY_STORE, "yearly"))))

    @Test
    fun statusComesFromTheStoredIdThenFromThePurchaserOnAppStart() {
        // Kotpref-backed preferences need this context before they are written.
        Kotpref.init(app)
        // Seeds the stored id, so the repository's first answer comes from preferences before any
        // purchaser info exists.
        UserPreferences.premiumStatus = "premium_subscriber"
        val bus = AppBus()
        val lifecycle = LifecycleManager(app, NetworkStateReceiver(bus), bus).also { it.register() }
        val repository = MonetizationRepository(lifecycle, bus)
        // Before initialize, isPremium is already true from the stored id alone.
        assertTrue(repository.isPremium())

        // Configures the Purchases singleton that the later sharedInstance calls use.
        Purchases.configure(app, "key")
        repository.initialize()
        // What Android does on process start with the manifest's lifecycle-process provider.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // Setting up an activity moves the process lifecycle to started and resumed, which is the
        // app start this test relies on.
        Robolectric.buildActivity(Activity::class.java).setup()
        // The billing stand-in has no purchase: the stored premium does not outlive the store's answer.
        assertEquals(SubscriptionStatus.FreeStatus, repository.premiumStatus)
        // The stored id is rewritten too, so the free status persists.
        assertEquals("free", UserPreferences.premiumStatus)

        val product = SubscriptionStatus.StoreProduct(Store.PLAY_STORE, "yearly")
        // A trial that renews and has a fixed end maps to PremiumTrial with FixedExpiration.
        Purchases.sharedInstance.setPurchaserInfoForTesting(premium(true, PeriodType.TRIAL, end))
        assertEquals(SubscriptionStatus.PremiumStatus.PremiumTrial(Expiration.FixedExpiration(end), product), repository.premiumStatus)
        Purchases.sharedInstance.setPurchaserInfoForTesting(premium(false, PeriodType.NORMAL, end))
        // With renewal off in a normal period, the repository reports the subscription as
        // expiring.
        assertTrue(repository.isSubscriptionExpiring)
        Purchases.sharedInstance.setPurchaserInfoForTesting(premium(false, PeriodType.NORMAL, null))
        // A null expiration maps to PremiumLifetime with NeverExpires, even with renewal off.
        assertEquals(SubscriptionStatus.PremiumStatus.PremiumLifetime(Expiration.NeverExpires, product), repository.premiumStatus)
        Purchases.sharedInstance.setPurchaserInfoForTesting(premium(false, PeriodType.TRIAL, end))
        // A trial with renewal off becomes TrialCanceledStatus carrying the end date, and it no
        // longer counts as premium.
        assertEquals(SubscriptionStatus.TrialCanceledStatus(end), repository.premiumStatus)
        assertFalse(repository.isPremium())
        // The id stored for the canceled trial, read back through fromId with a scheduled
        // expiration at the same end, gives the same status.
        assertEquals(SubscriptionStatus.TrialCanceledStatus(end), SubscriptionStatus.fromId(UserPreferences.premiumStatus!!, Expiration.ScheduledExpiration(end), null))
    }
}
