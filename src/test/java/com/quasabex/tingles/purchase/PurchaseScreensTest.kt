/*
 * Robolectric tests of the purchase screens, checked through the application's monetization
 * repository and the Purchases billing object. A free user sees prices, and a purchase ends in an
 * error toast. Purchaser info with an active premium entitlement makes the user premium and sends
 * them off the products screen; cleared purchaser info makes them free again. Promo codes show an
 * error dialog or, for a valid code, the offer title.
 */
package com.quasabex.tingles.purchase

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.TinglesApplication
import com.quasabex.tingles.onboarding.click
import com.quasabex.tingles.onboarding.toastText
import com.quasabex.tingles.purchase.premiumproducts.PremiumProductsActivity
import com.quasabex.tingles.purchase.promo.PromoCodeRedeemActivity
import com.quasabex.tingles.visibleText
import com.quasabex.tingles.waitUntil
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.Store
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PurchaseScreensTest {

    @get:Rule
    val app = AppRule()

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Both are read again at each use through getters, so they follow the application of the
     * running test.
     */
    private val monetization get() = (context as TinglesApplication).monetizationRepository
    private fun products() = Robolectric.buildActivity(PremiumProductsActivity::class.java, PremiumProductsActivity.createIntent(context)).setup().get()

    @Test
    fun freeUserSeesProductsAndPurchaseEndsUnpaid() {
        val screen = products()
        val monthly = screen.findViewById<TextView>(R.id.right_button_price)
        // The buy tap waits until the monthly price has text, that is until the products have
        // loaded.
        waitUntil("products") { monthly.text.isNotEmpty() }
        screen.click(R.id.buy_button)
        waitUntil("purchase error") { toastText() == "Something went wrong with the purchase. Please try again." }
        assertFalse(monetization.isPremium())
        // A failed purchase leaves the user free and keeps the products screen open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun purchaserStateMakesPremiumAndThankYouDialogClosesOnConfirm() {
        // The app in the foreground, as the process lifecycle tells it on a phone: the repository hears the billing stand-in.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        Purchases.sharedInstance.setPurchaserInfoForTesting(PurchaserInfo(EntitlementInfos(mapOf("premium" to
            EntitlementInfo("premium", true, true, PeriodType.NORMAL, null, Store.PLAY_STORE, "premium_yearly")))))
        waitUntil("premium") { monetization.isPremium() }
        val screen = products()
        // With premium already set, the products screen finishes itself; the same screen still
        // hosts the dialog below.
        waitUntil("premium user leaves the products") { screen.isFinishing }

        var closed = false
        // The flag records the callback; the confirm tap must both run it and dismiss the dialog.
        PurchaseThankYouDialog.show(screen) { closed = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<android.view.View>(R.id.confirm_button)!!.performClick()
        assertTrue(closed)
        assertFalse(dialog.isShowing)
        // Back to no purchaser state, which the app keeps in its preferences.
        Purchases.sharedInstance.setPurchaserInfoForTesting(PurchaserInfo(EntitlementInfos(emptyMap())))
        waitUntil("free again") { !monetization.isPremium() }
        // Undoes the ON_START at the start of this test.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    @Test
    fun promoCodesShowTheirOfferOrTheirError() {
        val screen = Robolectric.buildActivity(PromoCodeRedeemActivity::class.java, PromoCodeRedeemActivity.createIntent(context, null)).setup().get()
        // Codes are tried in this order on one screen: an expired code, an unknown code, then a
        // valid one, whose offer is checked after the loop.
        for ((code, error) in listOf("SUMMER2019" to "Code expired", "NOSUCHCODE" to "Invalid code", "TINGLES2021" to null)) {
            screen.findViewById<EditText>(R.id.promo_code_input).setText(code)
            screen.click(R.id.next_button)
            // Passes once the latest dialog is showing and its text holds the expected message; no
            // dialog yet counts as not done.
            if (error != null) waitUntil(error) { ShadowDialog.getLatestDialog()?.let { it.isShowing && error in visibleText(it.window!!.decorView) } == true }
        }
        val title = screen.findViewById<TextView>(R.id.promotion_title)
        waitUntil("offer") { title.text == "One month of Premium" }
    }
}
