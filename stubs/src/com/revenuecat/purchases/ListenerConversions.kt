// Stand-in for the RevenueCat purchases SDK's Kotlin callbacks (not served by the registry): see Purchases.kt.
package com.revenuecat.purchases

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

private val ON_ERROR_STUB: (PurchasesError) -> Unit = {}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = ON_ERROR_STUB, onSuccess: (Offerings) -> Unit) =
    getOfferings(onError, onSuccess)

/**
 * onError is never called here, and the same holds for restorePurchasesWith. In the SDK, both pass
 * their failures to onError.
 */
fun Purchases.getSubscriptionSkusWith(skus: List<String>, onError: (PurchasesError) -> Unit = ON_ERROR_STUB, onReceiveSkus: (List<SkuDetails>) -> Unit) =
    getSubscriptionSkus(skus, onReceiveSkus)

fun Purchases.purchaseProductWith(
    activity: Activity,
    skuDetails: SkuDetails,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (Purchase, PurchaserInfo) -> Unit
) = purchase(onError)

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (Purchase, PurchaserInfo) -> Unit
) = purchase(onError)

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    upgradeInfo: UpgradeInfo,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (Purchase?, PurchaserInfo) -> Unit
) = purchase(onError)

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit = ON_ERROR_STUB, onSuccess: (PurchaserInfo) -> Unit) =
    restorePurchases(onSuccess)
