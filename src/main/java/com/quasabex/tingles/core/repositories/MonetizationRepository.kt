/*
 * Runs in-app billing for the app: it starts purchase flows, verifies the results and keeps track
 * of which product ids the user owns. Owned ids live in a user-scoped preferences map from product
 * id to expiry millis and in an in-memory set built from that map. A purchase subscribes to
 * startPurchase, which registers an emitter per product id and launches the billing flow once
 * connected. The billing client then calls onPurchasesUpdated, which checks each purchase through
 * processPurchase (signature check, then server receipt), saves successful ones and completes the
 * pending emitters. The premium state is derived from the owned set and pushed to
 * isUserPremiumRelay whenever savePurchase records a product.
 */
package com.quasabex.tingles.core.repositories

import android.app.Activity
import android.content.Context
import android.os.Build
import base.common.app.network.TinglesApi
import base.common.app.storage.RealmProvider
import base.common.app.storage.UserStorage
import base.common.app.storage.realm.RealmUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.quasabex.tingles.core.repositories.models.Artist
import com.quasabex.tingles.core.repositories.models.ArtistModel
import com.quasabex.tingles.core.repositories.models.PremiumPromotion
import com.quasabex.tingles.core.repositories.models.ProductDetails
import com.quasabex.tingles.core.services.AbTestingService
import com.quasabex.tingles.core.services.AppBus
import com.quasabex.tingles.core.services.DeviceManager
import com.quasabex.tingles.core.services.LifecycleManager
import com.quasabex.tingles.core.services.ModelTranslator
import com.quasabex.tingles.core.services.PreferencesProvider
import com.quasabex.tingles.core.utils.DebugFlags
import com.quasabex.tingles.core.utils.ErrorLogger
import com.quasabex.tingles.core.utils.RxUtils
import com.quasabex.tingles.core.utils.SignatureVerifier
import com.quasabex.tingles.networking.models.Api
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import retrofit2.HttpException
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class MonetizationRepository(context: Context, private val appBus: AppBus, private val lifecycleManager: LifecycleManager, private val realmProvider: RealmProvider, private val tinglesApi: TinglesApi, private val translator: ModelTranslator, private val preferencesProvider: PreferencesProvider, private val userRepository: UserRepository, private val abTestingService: AbTestingService, private val deviceManager: DeviceManager, private val userStorage: UserStorage): PurchasesUpdatedListener {

    /**
     * Every purchase record, token and flag below is stored in the USER scope.
     */
    private val preferences = preferencesProvider.get(PreferencesProvider.Scope.USER)

    // Persistent purchase storage - includes subscription times
    private fun persistedPurchases(): HashMap<String, Long> {
        // The stored JSON maps product id to expiry time in millis. Each call decodes a fresh map,
        // so callers can change it without touching the stored value. A missing entry gives an
        // empty map.
        val hashMapString = preferences.getString(PREF_PURCHASES, null)
        if (hashMapString != null) {
            return Gson().fromJson(hashMapString, object: TypeToken<HashMap<String, Long>>() {}.type)
        }
        return hashMapOf()
    }

    private val billingClient = BillingClient.newBuilder(context).setListener(this).build()
    private var connected = false
    /**
     * Built once at construction from the stored map, keeping only entries whose expiry is still
     * in the future. Purchases saved with Long.MAX_VALUE therefore always reload as owned.
     */
    private val ownedProductIds: HashSet<String> = persistedPurchases().filterValues { it > System.currentTimeMillis() }.keys.toHashSet()
    /**
     * One pending emitter per product id. A second purchase of the same id replaces the earlier
     * emitter, and disposal removes the entry.
     */
    private val purchaseEmitters: HashMap<String, ObservableEmitter<BillingResult>> = hashMapOf()
    /**
     * Analytics details captured when a purchase starts. processPurchase reads them during
     * verification, and they are cleared once any merged result arrives.
     */
    private val purchaseDetailsMap: HashMap<String, PurchaseDetails> = hashMapOf()
    /**
     * Seeded with the premium state derived from the owned set at construction.
     */
    private val isUserPremiumRelay = BehaviorRelay.createDefault(isPremium)
    /**
     * Held only in memory. A sku that was not added here in this process is classified by
     * processPurchase as lifetime or subscription instead.
     */
    private val consumableIds: HashSet<String> = hashSetOf()
    /**
     * Publishes the product id each time a purchase observable is subscribed. Earlier ids are not
     * replayed to late subscribers.
     */
    private val purchaseFlowRelay = PublishRelay.create<String>()

    fun getPurchaseFlowStream() = purchaseFlowRelay as Observable<String>

    val premiumStatusStream: Observable<Boolean>
        get() = isUserPremiumRelay.distinct()

    val isPremium: Boolean
        get() = DebugFlags.isPremiumUnlocked || ((ownedProductIds.filter { "_gold_premium_" in it }.count() > 0) || (premiumProductIds.any { productId -> productId in ownedProductIds }))
    /**
     * When true, onPurchasesUpdated skips re-verifying purchases whose sku is already owned.
     */
    var obtainedSubToken: Boolean
        get() = preferences.getBoolean(PREF_OBTAINED_SUBSCRIPTION_TOKEN, false)
        set(value) = preferences.edit().putBoolean(PREF_OBTAINED_SUBSCRIPTION_TOKEN, value).apply()
    val isMultiplePremium: Boolean
        get() = isPremium && ownedProductIds.count() > 1
    val hasOwnedProducts: Boolean
        get() = ownedProductIds.count() > 0

    private val isSubscriptionSupported: Boolean
        get() = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS) == BillingClient.BillingResponse.OK

    /**
     * A null artist or null products counts as owned. Otherwise only the three subscription
     * product fields are checked.
     */
    fun isArtistOwned(artist: Artist?): Boolean {
        if (artist == null)
            return true

        val products = artist.products ?: return true

        // Has subscription products
        if (ownedProductIds.contains(products.goldPremium)
                || ownedProductIds.contains(products.gold)
                || ownedProductIds.contains(products.goldPremiumYearly))
            return true

        return false
    }

    val ownedArtists: Observable<List<Artist>>
        get() = fetchArtists(ownedProductIds)

    val purchasedArtists: Observable<List<Artist>>
        get() = fetchArtists(persistedPurchases().keys.toHashSet())

    val discountedPremiumExpiry: Long
        get() {
            val discountedPremiumExpiry = preferences.getLong("monetization_repository.long.discounted_premium", -1)
            if (discountedPremiumExpiry == -1L) {
                // The default expiry is now plus 5 days minus 34 minutes, which is 432,000,000 −
                // 2,040,000 = 429,960,000 ms ahead. It is written once and then reused.
                val value = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 5) - (1000 * 60 * 34)
                preferences.edit().putLong(PREF_DISCOUNTED_PREMIUM, value).apply()
                return value
            } else {
                return discountedPremiumExpiry
            }
        }

    fun refreshPurchases() {
        // The default isPurchasable=false makes the new connection query subscription purchases
        // and replay them through onPurchasesUpdated.
        lifecycleManager.whenForeground { connectAndRun() }
    }

    private fun savePurchase(productId: String, expiry: Long) {
        val purchases = persistedPurchases()

        // Skip if the owned variant of this product expires later
        val existingProduct = findOwnedProductId(productId)
        val shouldSave = existingProduct?.let {
            val savedValue = purchases[existingProduct]
            // The new record is saved when the owned variant has no stored expiry or its stored
            // expiry is not later. For example, owned "pack1_us_eu" stored at 100 is replaced by
            // "pack1_aa_bb" with expiry 200, but kept if the new expiry is 50.
            savedValue == null || savedValue <= expiry
        } ?: true

        if (shouldSave) {
            if (existingProduct != null) {
                // The older variant is dropped from the in-memory set so that only the newer id
                // counts as owned.
                ownedProductIds.remove(existingProduct)
                purchases.remove(productId)
            }

            purchases.put(productId, expiry)

            preferences.edit().putString(PREF_PURCHASES, Gson().toJson(purchases)).apply()
            ownedProductIds.add(productId)

            // Any change to the owned set is pushed so premiumStatusStream subscribers see the new
            // state.
            isUserPremiumRelay.accept(isPremium)
        }
    }


    private fun findOwnedProductId(productId: String): String?
    {
        try {
            // For example, "pack1_us_eu" becomes "pack1" here. An id with no two trailing
            // letter-only segments is left unchanged.
            val productIdWithRegionRemoved = suffixPattern.matcher(productId).replaceAll("")

            // Returns the first owned id starting with that prefix, in set iteration order. Any
            // error while matching is logged and treated as no match.
            return ownedProductIds.find( { it.startsWith(productIdWithRegionRemoved)})
        } catch (error: Throwable) {
            ErrorLogger.logError(error)
            return null
        }

    }

    fun redeemPromoCode(promoCode: String): Observable<PremiumPromotion> {
        return tinglesApi.redeemPromoCode(promoCode).flatMap { response ->
            val promotion = response.toModel(translator, this)
            // A response that maps to a null model is reported as PromoCodeInvalid. That error
            // then passes through the else branch below unchanged.
            if (promotion != null) Observable.just(promotion) else Observable.error<PremiumPromotion>(PromoCodeInvalid(promoCode))
        }.onErrorResumeNext { throwable: Throwable ->
            when (throwable) {
                is HttpException -> {
                    // HTTP 404 and 412 become PromoCodeInvalid and 410 becomes PromoCodeExpired.
                    // Every other status keeps the original HttpException.
                    val onException = Observable.error<PremiumPromotion>(when (throwable.code()) {
                        404 -> PromoCodeInvalid(promoCode)
                        410 -> PromoCodeExpired(promoCode)
                        412 -> PromoCodeInvalid(promoCode)
                        else -> throwable
                    })
                    onException
                }
                else -> Observable.error(throwable)
            }
        }
    }

    fun purchaseNonConsumable(activity: Activity, productId: String, purchaseDetails: PurchaseDetails): Observable<BillingResult> {
        return startPurchase(activity, productId, PurchaseType.NONCONSUMABLE, null, purchaseDetails)
    }

    fun purchaseConsumable(activity: Activity, productId: String, purchaseDetails: PurchaseDetails): Observable<BillingResult> {
        // The id is registered before the flow starts, so processPurchase classifies the result as
        // CONSUMABLE.
        consumableIds += productId
        return startPurchase(activity, productId, PurchaseType.CONSUMABLE, null, purchaseDetails)
    }

    fun purchaseSubscription(activity: Activity, productId: String, upgradeOrDowngradeId: String?, purchaseDetails: PurchaseDetails): Observable<BillingResult> {
        return startPurchase(activity, productId, PurchaseType.SUBSCRIPTION, upgradeOrDowngradeId, purchaseDetails)
    }

    private fun saveSubToken(token: String) {
        preferences.edit().putString(PREF_SUB_TOKEN, token).apply()
    }

    /**
     * Videos are looked up by using their uuid as a product id.
     */
    fun isVideoOwned(videoUuid: String) = ownedProductIds.contains(videoUuid)

    private fun startPurchase(activity: Activity, productId: String, purchaseType: PurchaseType, upgradeOrDowngradeId: String?, purchaseDetails: PurchaseDetails?): Observable<BillingResult> {
        // The pending connection callback holds only a weak reference. If the activity is
        // collected first, no flow is launched and the emitter stays pending.
        val activityReference = WeakReference(activity)
        // Nothing runs until subscription. The result is emitted later, from onPurchasesUpdated,
        // through the emitter registered here.
        return Observable.create<BillingResult> { emitter ->
            purchaseEmitters[productId] = emitter
            if (purchaseDetails != null) {
                purchaseDetailsMap[productId] = purchaseDetails
            }
            purchaseFlowRelay.accept(productId)

            // isPurchasable=true stops a fresh connection from replaying subscription purchases
            // before this flow launches.
            runWhenConnected(true) {
                // Subscription support can only be queried on a connected client, so it is checked
                // inside the callback.
                if (purchaseType == PurchaseType.SUBSCRIPTION && !isSubscriptionSupported) {
                    emitter.tryOnError(Error("Subscriptions not supported on device"))
                } else {
                    activityReference.get()?.let { purchaseActivity ->
                        val params = BillingFlowParams.newBuilder()
                                .setSku(productId)
                                .setType(if (purchaseType == PurchaseType.SUBSCRIPTION) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP)
                                .setOldSku(upgradeOrDowngradeId)
                                .build()
                        val responseCode = billingClient.launchBillingFlow(purchaseActivity, params)
                        if (responseCode != BillingClient.BillingResponse.OK) {
                            // Only a failed launch is reported here. Successful launches report
                            // through the PurchasesUpdatedListener.
                            RxUtils.emit(emitter, BillingResult.billingError(responseCode))
                        }
                    }
                }
            }
        }.doOnDispose { purchaseEmitters.remove(productId) }
    }

    private fun runWhenConnected(isPurchasable: Boolean, action: () -> Unit) {
        if (connected) {
            action.invoke()
        } else {
            // If setup returns anything other than OK, the action never runs, and a caller's
            // observable neither emits nor errors.
            connectAndRun(isPurchasable, action)
        }
    }

    private fun connectAndRun(isPurchasable: Boolean = false, onConnected: (() -> Unit)? = null) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(@BillingClient.BillingResponse billingResponseCode: Int) {
                when (billingResponseCode) {
                    BillingClient.BillingResponse.OK -> {
                        // Set before the restore and the callback so that nested runWhenConnected
                        // calls run directly.
                        connected = true
                        // Restore owned subscriptions when no purchase is being started
                        if (!isPurchasable) {
                            val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                            // Restored subscription purchases go through the same path as new
                            // ones, so they are re-verified and saved.
                            onPurchasesUpdated(purchasesResult.responseCode, purchasesResult.purchasesList)
                        }

                        onConnected?.invoke()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Cleared so that the next runWhenConnected starts a new connection.
                connected = false
            }
        })
    }

    private fun fetchArtists(productIds: HashSet<String>): Observable<List<Artist>> {
        // Artists are matched when any of their products has an id in the given set.
        return RealmUtils.realmObservable(realmProvider, 0) { realm ->
            realm.where(ArtistModel::class.java).`in`("products.id", productIds.toTypedArray()).findAll()
        }.map { artists ->
            val artistsList = artists.map { it.toModel(translator, this) }
            artistsList
        }
    }

    override fun onPurchasesUpdated(@BillingClient.BillingResponse responseCode: Int, purchases: List<Purchase>?) {
        // ITEM_ALREADY_OWNED is handled like OK here. processPurchase still marks such purchases
        // Failed because their response code is not OK.
        if (responseCode in arrayOf(BillingClient.BillingResponse.OK, BillingClient.BillingResponse.ITEM_ALREADY_OWNED)) {
            if (purchases != null) {
                purchases.filter { ownedProductIds.contains(it.sku) }.forEach {
                    // Pending callers for skus already in the owned set get Purchased straight
                    // away, before any verification.
                    purchaseEmitters[it.sku]?.apply { RxUtils.emit(this, BillingResult.Purchased(it.purchaseToken)) }
                }

                // Owned products are emitted as purchased right away, the rest get verified

                purchases.filter { !(it.sku in ownedProductIds && obtainedSubToken) }.map { purchase ->
                    processPurchase(responseCode, purchase)
                }.let { purchaseResults ->
                    Observable
                            .merge(purchaseResults)
                            .doOnNext { result ->
                                appBus.post(result)
                            }
                            .map { _ ->
                                purchaseDetailsMap.clear()
                                // This runs after each merged result, so the first result
                                // completes and clears every pending emitter, including those for
                                // purchases still being verified. An empty purchase list triggers
                                // none of this.
                                purchaseEmitters.forEach { (_, emitter) ->
                                    emitter.tryOnComplete()
                                }
                                purchaseEmitters.clear()

                                // userRepository.refresh() is called once per result so that it
                                // picks up the server-side change after each verification.
                                userRepository.refresh()
                            }.subscribe()
                }
            }

        } else {
            // The loop iterates over a copy of the keys, so removals from the map during emission,
            // for example through doOnDispose, cannot disturb it.
            for (productId in HashSet(purchaseEmitters.keys)) {
                purchaseEmitters[productId]?.apply { RxUtils.emit(this, BillingResult.billingError(responseCode)) }
            }
        }
    }

    private fun processPurchase(responseCode: Int, purchase: Purchase): Observable<out BillingResult> {
        // A signature that cannot be checked counts as unverified, unless the debug flag skips the
        // check.
        val isLocallyVerified = DebugFlags.isVerificationSkipped || verifySignature(purchase.originalJson, purchase.signature)

        return (if (!isLocallyVerified || responseCode != BillingClient.BillingResponse.OK) {
            // This error is emitted as a Failed value rather than an Rx error, so merge in
            // onPurchasesUpdated keeps going.
            Observable.just<BillingResult>(BillingResult.Failed("Local verification failed"))
        } else {
            // Good purchase
            val purchaseType = if (purchase.sku in lifetimeProductIds) PurchaseType.NONCONSUMABLE
                               else if (purchase.sku in consumableIds) PurchaseType.CONSUMABLE
                               else PurchaseType.SUBSCRIPTION

            // This is null for purchases not started in this process, for example restored ones.
            // The first verifyReceipt argument reflects that.
            val purchaseDetails = purchaseDetailsMap[purchase.sku]

            val properties = hashMapOf(
                    "displayedProducts" to purchaseDetails?.displayedProducts,
                    "trigger" to purchaseDetails?.trigger,
                    "abTestVariables" to ArrayList(abTestingService.variables),
                    "appBuildNumber" to 662,
                    "appVersion" to "2.30.1",
                    "osVersion" to Build.VERSION.RELEASE,
                    "androidAPIVersion" to Build.VERSION.SDK_INT,
                    "firstAppBuildNumer" to deviceManager.firstAppBuildNumber,
                    "firstTime" to deviceManager.isFirstTime,
                    "loggedIn" to (userStorage.user != null),
                    "tinglesPremium" to isPremium
            )
            // Added only when the device manager has a session number.
            deviceManager.sessionNumber?.let {
                properties["sessionNumber"] = it.toInt()
            }

            // The receipt carries the type id, fixed build values, device and user state, and the
            // optional exclusive video uuid.
            tinglesApi.verifyReceipt(purchaseDetails != null, Api.ReceiptData(purchase.packageName, purchase.sku, purchase.purchaseToken, purchaseType.id, properties, purchaseDetails?.exclusiveVideoUuid)).map<BillingResult> { _ ->
                if (purchaseType == PurchaseType.SUBSCRIPTION) {
                    // The token is stored only for subscription purchases.
                    saveSubToken(purchase.purchaseToken)
                }
                BillingResult.Purchased(purchase.purchaseToken)
            }.onErrorResumeNext { throwable: Throwable ->
                Observable.just<BillingResult>(BillingResult.Failed(throwable.toString()))
            }
        }).doOnNext { billingResult ->
            if (billingResult is BillingResult.Purchased) {
                // Verified purchases are stored with an expiry of Long.MAX_VALUE, so they survive
                // the expiry filter on reload.
                savePurchase(purchase.sku, Long.MAX_VALUE)
            }
            // The result is sent to the waiting caller, if one exists, whether the purchase passed
            // or failed.
            purchaseEmitters[purchase.sku]?.let { emitter -> RxUtils.emit(emitter, billingResult) }
        }
    }

    /**
     * Any exception from the verifier yields false, which processPurchase reports as a failed
     * local verification.
     */
    private fun verifySignature(signedData: String, signature: String): Boolean = try {
        SignatureVerifier.verify(publicKey, signedData, signature)
    } catch (ignored: Exception) {
        false
    }

    fun observeProduct(productId: String, isPurchasable: Boolean = true): Observable<ProductDetails> {
        return Observable.create<ProductDetails> { emitter ->
            runWhenConnected(isPurchasable) {
                // Only the SUBS sku type is queried, so in-app products will end in the not-found
                // error.
                val query = SkuDetailsParams.newBuilder().setSkusList(listOf(productId)).setType(BillingClient.SkuType.SUBS).build()

                billingClient.querySkuDetailsAsync(query) { responseCode, skuDetailsList ->
                    when (responseCode) {
                        BillingClient.BillingResponse.OK -> {

                            // The emitted details come from the returned entry whose sku matches
                            // exactly. If there is no match, the observable fails.
                            skuDetailsList.find { it.sku == productId }?.apply {
                                val productDetails = ProductDetails(sku, price, priceAmountMicros, priceCurrencyCode, title, description, subscriptionPeriod)
                                RxUtils.emit(emitter, productDetails)
                            } ?: emitter.onError(Error("Product SKU not found"))
                        }
                        else -> emitter.tryOnError(Error("Billing response $responseCode"))
                    }
                }
            }
        }
    }

    /**
     * The id strings are what the receipt sends as the purchase type.
     */
    private enum class PurchaseType(val id: String) {
        SUBSCRIPTION("subscription"), CONSUMABLE("consumable"), NONCONSUMABLE("nonconsumable")
    }

    companion object {
        private const val PREF_PURCHASES = "monetization_repository.string.purchases"
        private const val PREF_OBTAINED_SUBSCRIPTION_TOKEN = "monetization_repository.boolean.obtained_sub_token"
        private const val PREF_SUB_TOKEN = "monetization_repository.string.sub_token"
        private const val PREF_DISCOUNTED_PREMIUM = "monetization_repository.long.discounted_premium"

        /**
         * Owning any of these makes isPremium true. The lifetime id is also listed in
         * lifetimeProductIds, so it is verified as NONCONSUMABLE and still grants premium.
         */
        val premiumProductIds = arrayListOf(
                "com.1290designs.tingles.premium_monthly", "com.1290designs.tingles.premium1_monthly",
                "com.1290designs.tingles.premium2_monthly", "com.1290designs.tingles.premium3_monthly",
                "com.1290designs.tingles.premium4_monthly", "com.1290designs.tingles.premium6_monthly",
                "com.1290designs.tingles.premium7_monthly", "com.1290designs.tingles.premium10_monthly",
                "com.1290designs.tingles.premium40_yearly", "com.1290designs.tingles.premium50_yearly",
                "com.1290designs.tingles.premium60_yearly", "com.1290designs.tingles.premium80_yearly",
                "com.1290designs.tingles.premium100_yearly",
                "com.1290designs.tingles.premium10_monthly_1_week_trial", "com.1290designs.tingles.premium60_yearly_1_week_trial",
                "com.1290designs.tingles.premium100_yearly_1_week_trial",
                "com.1290designs.tingles.premium_monthly_no_trial", "com.1290designs.tingles.premium1_monthly_no_trial",
                "com.1290designs.tingles.premium2_monthly_no_trial", "com.1290designs.tingles.premium3_monthly_no_trial",
                "com.1290designs.tingles.premium4_monthly_no_trial", "com.1290designs.tingles.premium6_monthly_no_trial",
                "com.1290designs.tingles.premium7_monthly_no_trial", "com.1290designs.tingles.premium10_monthly_no_trial",
                "com.1290designs.tingles.premium40_yearly_no_trial", "com.1290designs.tingles.premium50_yearly_no_trial",
                "com.1290designs.tingles.premium50_yearly_25_intro", "com.1290designs.tingles.premium60_yearly_no_trial",
                "com.1290designs.tingles.premium7_monthly_1_intro",
                "com.1290designs.tingles.premium7_monthly_3_free", "com.1290designs.tingles.premium10_monthly_3_free",
                "com.1290designs.tingles.premium60_yearly_3_free", "com.1290designs.tingles.premium100_yearly_3_free",
                "com.1290designs.tingles.premium240_lifetime"
        )
        private val lifetimeProductIds = arrayListOf("com.1290designs.tingles.premium240_lifetime")
        /**
         * Base64 key text assembled from the pieces below. verifySignature passes it to
         * SignatureVerifier.
         */
        private val publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoomKDPbrIg+ovJzOjiy/45V3/2ap9JCR0BopXmKLuHWs9HciWSkwdxaKS/R3un+2pXk7mhZysyoExv5bf" +
                "5Bx146eHwhjTZxG0uyZLkWaPGLrv2Lt62Bj7+6yfK/gABHU1VuiKr6Q7hjJae".trim() +
                "SB8sIrBx5imYFhBN80MfTlTZ72/gBhVfSXxcDN/bigTwhUowso1C6+8ozoUOK" +
                "EKZfcPszL09sKNLpRLWslj0eps46gniPYIwx+Go5+5prpUEOmsbSZLBiH/oV3g2".trim() +
                "8edv2uNzDbwQIDp201MMB0lsuuWoHfPaGUHWWPO2s3yUuxIkhpa4U/FYB3nZ3F7yFm3B1tQKda/wIDAQAB"
        /**
         * Matches two underscore-prefixed letter-only segments at the end of an id.
         * findOwnedProductId strips them to compare product variants.
         */
        private val suffixPattern = Pattern.compile("_[a-zA-Z]*_[a-zA-Z]*\$")
    }

    /**
     * displayedProducts and trigger go into the receipt properties. exclusiveVideoUuid is sent as
     * its own receipt field.
     */
    data class PurchaseDetails(val displayedProducts: ArrayList<String>, val trigger: String, val exclusiveVideoUuid: String? = null)

    class PromoCodeInvalid(promoCode: String) : Exception("Entered promo code is invalid: $promoCode")

    class PromoCodeExpired(promoCode: String) : Exception("Entered promo code has expired: $promoCode")
}
