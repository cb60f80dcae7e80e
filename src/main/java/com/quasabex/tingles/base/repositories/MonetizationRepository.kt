/*
 * Tracks whether the user has premium access, keeping one SubscriptionStatus in memory, in
 * UserPreferences and in a BehaviorRelay that the observe methods read from. On construction the
 * status is restored from the stored id, and initialize() makes the store SDK's purchaser updates
 * reach updatePremiumStatus, which turns the "premium" entitlement into a status and passes it to
 * setPremiumStatus. ensurePremium buys the user's current Play Store product again, while
 * purchasePackage buys a package from an offering, as an upgrade when the current product came
 * from the Play Store. Debug and internal builds skip the store and call grantDebugPremium
 * instead, which also makes every later SDK update be ignored.
 */
package com.quasabex.tingles.base.repositories

import android.app.Activity
import com.android.billingclient.api.SkuDetails
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics2.SubscriptionStatus
import com.quasabex.tingles.base.analytics2.SubscriptionStatus.Expiration
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.AppConfig
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.services.LifecycleManager
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.base.utils.rx.mapNotNull
import com.quasabex.tingles.base.utils.rx.observeOnMainThread
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import com.jakewharton.rxrelay2.BehaviorRelay
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.UpgradeInfo
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getSubscriptionSkusWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.purchaseProductWith
import com.revenuecat.purchases.restorePurchasesWith
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class MonetizationRepository @Inject constructor(private val lifecycleManager: LifecycleManager, private val appBus: AppBus) {
    /**
     * Changed only by setPremiumStatus, so the field, the stored id and the relay always hold the
     * same status.
     */
    var premiumStatus: SubscriptionStatus
        private set
    /**
     * Created with a default value, so each new subscriber gets the current status at once; the
     * observers drop wrapped nulls with mapNotNull.
     */
    private val premiumStatusRelay: BehaviorRelay<NullableVal<SubscriptionStatus>>
    /**
     * Never reset in this class, so once a debug grant happens the store's purchaser info no
     * longer changes the status.
     */
    private var debugPremiumEnabled = false

    init {
        // Only the id is stored, so fromId gets null for its other two arguments; with no stored
        // id the user starts as FreeStatus.
        premiumStatus =  UserPreferences.premiumStatus?.let { SubscriptionStatus.fromId( it, null, null ) } ?: SubscriptionStatus.FreeStatus
        // Must come after premiumStatus is assigned, because the relay's first value is that
        // status.
        premiumStatusRelay = BehaviorRelay.createDefault(NullableVal.of(premiumStatus))
    }

    fun initialize() {
        // The listener is set on each start action and removed on each stop action, so purchaser
        // updates reach updatePremiumStatus only between the two.
        lifecycleManager.addStartAction {
            Purchases.sharedInstance.updatedPurchaserInfoListener = object : UpdatedPurchaserInfoListener {
                override fun onReceived(purchaserInfo: PurchaserInfo) {
                    updatePremiumStatus(purchaserInfo)
                }
            }
        }

        lifecycleManager.addStopAction {
            Purchases.sharedInstance.removeUpdatedPurchaserInfoListener()
        }
        // Needed for onEvent to receive SessionStarted and restore purchases.
        appBus.register(this)
    }

    fun isPremium(): Boolean {
        return premiumStatus.isPremium
    }

    /**
     * Has no distinctUntilChanged, so every status set emits again, even when isPremium stays the
     * same.
     */
    fun observeIsPremium(): Observable<Boolean> {
        return premiumStatusRelay.mapNotNull { it.value?.isPremium }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observePremiumStatus(): Observable<SubscriptionStatus> {
        return premiumStatusRelay.mapNotNull { it.value }.distinctUntilChanged().observeOnMainThread()
    }

    /**
     * Statuses that are not premium, TrialCanceledStatus included, pass unchanged.
     */
    fun observeActivePremiumStatus(): Observable<SubscriptionStatus> {
        return premiumStatusRelay.mapNotNull { it.value }
            .filter {
                when(it) {
                    // premium statuses pass only with a known expiration
                    is SubscriptionStatus.PremiumStatus -> it.expiration != null
                    else -> true
                }
            }
            .distinctUntilChanged()
            .observeOnMainThread()

    }

    /**
     * Waits for the first status the filter lets through. A Play Store premium status looks up the
     * SkuDetails of its own product and starts a purchase of it. Any status that is not premium
     * ends in FreeUserException, and another store ends in WrongStoreException. Exceptions thrown
     * inside flatMapSingle become the Completable's error.
     */
    fun ensurePremium(activity: Activity): Completable {
        return observeActivePremiumStatus()
            .take(1)
            .flatMapSingle { status ->
                when(status) {
                    is SubscriptionStatus.PremiumStatus -> {
                        if (status.storeInfo!!.store == Store.PLAY_STORE) {
                            Single.create<SkuDetails> {
                                //there should be only 1 product in the 'premium' entitlement
                                val skus = listOf(status.storeInfo.productIdentifier)
                                Purchases.sharedInstance.getSubscriptionSkusWith(
                                    skus,
                                    onError = { error ->
                                        it.onError(Exception("${error.message} Product: ${status.storeInfo.productIdentifier}"))
                                    },
                                    onReceiveSkus = { skuDetails  ->
                                        if(skuDetails.size == 1) {
                                            it.onSuccess(skuDetails.first())
                                        } else {
                                            it.onError(Exception("Error retrieving SkuDetails for product: ${status.storeInfo.productIdentifier}"))
                                        }

                                    }
                                )
                            }
                        } else {
                            throw WrongStoreException(status.storeInfo.store)
                        }

                    }
                    else -> {
                        throw FreeUserException
                    }
                }
            }.flatMapCompletable { skuDetails ->
                Completable.create {
                    Purchases.sharedInstance.purchaseProductWith(
                        activity,
                        skuDetails,
                        onError = { error, userCancelled ->
                        if(userCancelled) {
                            it.onError(UserCanceledException)
                        } else {
                            it.onError(Exception(error.message))
                        }
                    }, onSuccess = { transaction, purchaseInfo ->
                        it.onComplete()
                    })
                }
            }
    }

    val currentPremiumStatus: SubscriptionStatus
        get() = premiumStatus

    fun purchaseYearlyDiscounted(activity: Activity): Completable {
        // Looks up the offering with id "yearlyDiscounted" and, inside it, the package for the
        // ANNUAL type.
        return purchasePackage(activity, "yearlyDiscounted", PackageType.ANNUAL)
    }

    private fun purchasePackage(activity: Activity, packageId: String, packageType: PackageType): Completable {
        return Completable.create {
            // These builds never contact the store: they grant a debug trial and complete at once.
            if(AppConfig.AuthConfig.isDebugBuild() || AppConfig.AuthConfig.isInternalBuild()) {
                grantDebugPremium(true)
                it.onComplete()
            } else {
                Purchases.sharedInstance.getOfferingsWith(
                    onError = { error ->
                        it.onError(PurchasesException(error))
                    }, onSuccess = { offerings ->
                        val currentStoreInfo = (premiumStatus as? SubscriptionStatus.PremiumStatus)?.storeInfo
                        val selPackage = offerings[packageId]?.getPackage(packageType.identifier!!)

                        if(selPackage == null) {
                            it.onError(PurchasesException(PurchasesError(PurchasesErrorCode.ProductNotAvailableForPurchaseError, null)))
                        } else {
                            // Upgrade info is sent only when the current premium product came from
                            // the Play Store; it names that product as the one being replaced.
                            // Free users and other stores get null.
                            val upgradeInfo = when {
                                // billing proration mode 3
                                currentStoreInfo?.store == Store.PLAY_STORE -> UpgradeInfo(
                                    currentStoreInfo.productIdentifier,
                                    3
                                )
                                else -> null
                            }

                            // The two calls differ only in the upgradeInfo argument.
                            if(upgradeInfo == null) {
                                Purchases.sharedInstance.purchasePackageWith(
                                    activity,
                                    selPackage,
                                    onError = { error, userCancelled ->
                                        it.onError(PurchasesException(error))
                                    },
                                    onSuccess = { transaction, purchaseInfo ->
                                        it.onComplete()
                                    }
                                )
                            } else {
                                Purchases.sharedInstance.purchasePackageWith(
                                    activity,
                                    selPackage,
                                    upgradeInfo,
                                    onError = { error, userCancelled ->
                                        it.onError(PurchasesException(error))
                                    },
                                    onSuccess = { transaction, purchaseInfo ->
                                        it.onComplete()
                                    }
                                )
                            }
                        }
                    }
                )
            }
        }.doOnError { error ->
            when(error) {
                is PurchasesException -> {
                    // Only store errors are reported to analytics; every error is logged on the
                    // next line.
                    appBus.post(AnalyticsEvent.PurchaseErrored(error.message))
                }
            }
            Logger.log2.debug(error)
        }
    }


    /**
     * For example, an active entitlement that will not renew, or a debug trial, gives
     * ScheduledExpiration and so true. A renewing subscriber has FixedExpiration and gives false.
     */
    val isSubscriptionExpiring: Boolean
        get() {
            if (premiumStatus is SubscriptionStatus.PremiumStatus) {
                val status = premiumStatus as SubscriptionStatus.PremiumStatus
                return status.expiration is Expiration.ScheduledExpiration
            }
            return false
        }

    fun grantDebugPremium(trial: Boolean) {
        // Set before the status changes, so a purchaser update that comes later cannot overwrite
        // the granted status.
        debugPremiumEnabled = true
        // The grant ends two days from now, in milliseconds: now + 172,800,000.
        val expiration = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2))
        setPremiumStatus(
            if(trial) {
                SubscriptionStatus.PremiumStatus.PremiumTrial(
                    Expiration.ScheduledExpiration(expiration),
                    SubscriptionStatus.StoreProduct(Store.PLAY_STORE, "com.1290designs.tingles.debug")
                )
            } else {
                SubscriptionStatus.PremiumStatus.PremiumSubscriber(
                    Expiration.FixedExpiration(expiration),
                    SubscriptionStatus.StoreProduct(Store.PLAY_STORE, "com.1290designs.tingles.debug")
                )
            }
        )
    }

    /**
     * Decision order: with no entitlement, or an inactive one, the user is free. A null expiration
     * date means lifetime premium. Otherwise willRenew chooses Fixed or Scheduled expiration, and
     * then a non-trial period means subscriber, a trial that will not renew means
     * TrialCanceledStatus with the date, and a renewing trial means PremiumTrial.
     */
    private fun updatePremiumStatus(purchaserInfo: PurchaserInfo) {
        if(debugPremiumEnabled) {
            //don't update status directly from revenue cat
            return
        }
        val premiumEntitlement = purchaserInfo.entitlements["premium"]
        if(premiumEntitlement == null || !premiumEntitlement.isActive) {
            setPremiumStatus(SubscriptionStatus.FreeStatus)
        } else {
            val store = premiumEntitlement.store
            val productIdentifier = premiumEntitlement.productIdentifier
            val storeInfo = SubscriptionStatus.StoreProduct(store, productIdentifier)
            val expirationDate = premiumEntitlement.expirationDate
            val status = if(expirationDate == null) {
                SubscriptionStatus.PremiumStatus.PremiumLifetime(Expiration.NeverExpires, storeInfo)
            } else {
                val expiration = when {
                    premiumEntitlement.willRenew -> Expiration.FixedExpiration(expirationDate)
                    else -> Expiration.ScheduledExpiration(expirationDate)
                }
                if(premiumEntitlement.periodType != PeriodType.TRIAL) {
                    SubscriptionStatus.PremiumStatus.PremiumSubscriber(expiration, storeInfo)
                } else {
                    if(!premiumEntitlement.willRenew) {
                        SubscriptionStatus.TrialCanceledStatus(expiration.expirationDate)
                    } else {
                        SubscriptionStatus.PremiumStatus.PremiumTrial(expiration, storeInfo)
                    }
                }
            }

            setPremiumStatus(status)
        }
    }

    private fun setPremiumStatus(status: SubscriptionStatus) {
        // The field is set first, so a relay observer that reads currentPremiumStatus already sees
        // the new value; the id is saved so the next start-up can restore it.
        premiumStatus = status
        UserPreferences.premiumStatus = premiumStatus.id
        premiumStatusRelay.accept(NullableVal(premiumStatus))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AnalyticsEvent.SessionStarted) {
        // Runs a restore at the start of each session; the success callback ignores its result and
        // no error callback is given.
        Purchases.sharedInstance.restorePurchasesWith(onSuccess = {

        })
    }

    object FreeUserException: Exception("Free user")
    class WrongStoreException(val store: Store): Exception("Wrong platform")
    object UserCanceledException: Exception("User canceled purchase flow.")
    /**
     * The message is the error code's description, followed by " | " and the underlying message
     * when that message is not null.
     */
    class PurchasesException(private val error: PurchasesError): Exception("${error.code.description}${error.underlyingErrorMessage?.let { " | $it" } ?: ""}") {
        val isUserCancelled: Boolean
            get() = error.code == PurchasesErrorCode.PurchaseCancelledError
    }
}
