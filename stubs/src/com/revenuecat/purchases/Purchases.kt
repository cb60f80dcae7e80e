// Stand-in for the RevenueCat purchases SDK (not served by the registry): a billing stand-in that always answers
// "not paid". The purchaser has no entitlement, a purchase ends in an error and a restore finds nothing, unless a
// test's own call to setPurchaserInfoForTesting sets a purchaser state. Offerings and their products come from
// revenuecat-offerings.json on the class path (stubs/resources). Nothing reaches a store or a network; callbacks
// run at once on the calling thread.
package com.revenuecat.purchases

import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener
import org.json.JSONObject

class Purchases private constructor(val appUserID: String) {

    private var purchaserInfo = PurchaserInfo(EntitlementInfos(emptyMap()))
    private val attributes = mutableMapOf<String, String?>()

    /** Called with the current purchaser info when set, and again whenever it changes. */
    var updatedPurchaserInfoListener: UpdatedPurchaserInfoListener? = null
        set(value) {
            field = value
            value?.onReceived(purchaserInfo)
        }

    fun removeUpdatedPurchaserInfoListener() {
        updatedPurchaserInfoListener = null
    }

    /** Test-only: the purchaser state the stand-in reports from now on (no other call grants one). */
    fun setPurchaserInfoForTesting(purchaserInfo: PurchaserInfo) {
        this.purchaserInfo = purchaserInfo
        updatedPurchaserInfoListener?.onReceived(purchaserInfo)
    }

    fun collectDeviceIdentifiers() = Unit

    fun identify(appUserID: String) {
        attributes["\$appUserID"] = appUserID
    }

    fun createAlias(newAppUserID: String) {
        attributes["\$alias"] = newAppUserID
    }

    fun reset() {
        attributes.clear()
    }

    fun setAttributes(attributes: Map<String, String?>) {
        this.attributes.putAll(attributes)
    }

    fun setEmail(email: String?) {
        attributes["\$email"] = email
    }

    fun setDisplayName(displayName: String?) {
        attributes["\$displayName"] = displayName
    }

    fun setPushToken(fcmToken: String?) {
        attributes["\$fcmTokens"] = fcmToken
    }

    internal fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        offerings?.let(onSuccess) ?: onError(PurchasesError(PurchasesErrorCode.ConfigurationError, "No $OFFERINGS_FILE on the class path"))
    }

    internal fun getSubscriptionSkus(skus: List<String>, onSuccess: (List<SkuDetails>) -> Unit) {
        val products = offerings?.all?.values.orEmpty().flatMap { it.availablePackages }.map { it.product }
        onSuccess(products.filter { it.sku in skus }.distinctBy { it.sku })
    }

    /** No store can be reached here, so every purchase ends in an error. */
    internal fun purchase(onError: (PurchasesError, Boolean) -> Unit) {
        onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Billing is not available on this device"), false)
    }

    internal fun restorePurchases(onSuccess: (PurchaserInfo) -> Unit) {
        onSuccess(purchaserInfo)
    }

    companion object {
        private const val OFFERINGS_FILE = "revenuecat-offerings.json"
        private var backingInstance: Purchases? = null

        @JvmStatic
        var debugLogsEnabled = false

        @JvmStatic
        val sharedInstance: Purchases
            get() = backingInstance
                ?: throw UninitializedPropertyAccessException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.")

        @JvmStatic
        fun configure(context: Context, apiKey: String, appUserID: String? = null): Purchases =
            Purchases(appUserID ?: "\$RCAnonymousID:${java.util.UUID.randomUUID()}").also { backingInstance = it }

        private val offerings: Offerings? by lazy {
            Purchases::class.java.classLoader?.getResourceAsStream(OFFERINGS_FILE)?.use { readOfferings(JSONObject(it.reader().readText())) }
        }

        private fun readOfferings(json: JSONObject): Offerings {
            val list = json.getJSONArray("offerings")
            val all = (0 until list.length()).map { list.getJSONObject(it) }.associate { offering ->
                val id = offering.getString("identifier")
                val packages = offering.getJSONArray("packages")
                id to Offering(id, offering.optString("description"), (0 until packages.length()).map { i ->
                    val p = packages.getJSONObject(i)
                    Package(p.getString("identifier"), PackageType.valueOf(p.getString("packageType")), SkuDetails(p.getJSONObject("product").toString()), id)
                })
            }
            return Offerings(all[json.optString("current")], all)
        }
    }
}
