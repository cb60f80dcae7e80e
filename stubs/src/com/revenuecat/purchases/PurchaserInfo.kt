// Stand-in for the RevenueCat purchases SDK's purchaser state (not served by the registry): which entitlements a
// purchaser has. The stand-in's own state has none (see Purchases.kt).
package com.revenuecat.purchases

import java.util.Date

class PurchaserInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val periodType: PeriodType,
    val expirationDate: Date?,
    val store: Store,
    val productIdentifier: String,
)

enum class Store { APP_STORE, MAC_APP_STORE, PLAY_STORE, STRIPE, PROMOTIONAL, UNKNOWN_STORE }

enum class PeriodType { NORMAL, INTRO, TRIAL }

class UpgradeInfo(val oldSku: String, val prorationMode: Int? = null)
