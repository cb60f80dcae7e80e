// Stand-in for the RevenueCat purchases SDK's offerings (not served by the registry): the products on sale, read
// from revenuecat-offerings.json (see Purchases.kt).
package com.revenuecat.purchases

import com.android.billingclient.api.SkuDetails

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering(val identifier: String, val serverDescription: String, val availablePackages: List<Package>) {
    /**
     * Only the monthly and annual lookups exist here. The SDK's Offering also has weekly, lifetime
     * and the other period lookups.
     */
    val monthly: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.MONTHLY }
    val annual: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.ANNUAL }

    fun getPackage(identifier: String): Package =
        availablePackages.firstOrNull { it.identifier == identifier } ?: throw NoSuchElementException("No package $identifier in offering ${this.identifier}")

    operator fun get(identifier: String): Package = getPackage(identifier)
}

class Package(val identifier: String, val packageType: PackageType, val product: SkuDetails, val offering: String)

enum class PackageType(val identifier: String?) {
    UNKNOWN(null),
    CUSTOM(null),
    LIFETIME("\$rc_lifetime"),
    ANNUAL("\$rc_annual"),
    MONTHLY("\$rc_monthly"),
    WEEKLY("\$rc_weekly"),
}
