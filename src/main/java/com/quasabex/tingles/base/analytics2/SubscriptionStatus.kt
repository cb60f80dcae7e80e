package com.quasabex.tingles.base.analytics2

import com.revenuecat.purchases.Store
import java.util.Date

/**
 * The user's premium state. [id] is what preferences keep between launches; [fromId] reads it
 * back. Only a [PremiumStatus] is premium: a canceled trial is not.
 */
sealed class SubscriptionStatus(val id: String, val name: String) {
    val isPremium: Boolean get() = this is PremiumStatus

    /** The status, the store product and the end date, e.g. for a support mail. */
    fun description(): String = listOfNotNull(
        name,
        (this as? PremiumStatus)?.storeInfo?.let { "${it.productIdentifier} (${it.store})" },
        when (this) {
            is PremiumStatus -> expiration?.expirationDate
            is TrialCanceledStatus -> expiration
            FreeStatus -> null
        }?.let { "until $it" }
    ).joinToString(", ")

    object FreeStatus : SubscriptionStatus(ID_FREE, "Free")

    data class TrialCanceledStatus(val expiration: Date?) : SubscriptionStatus(ID_TRIAL_CANCELED, "Trial Canceled")

    sealed class PremiumStatus(id: String, name: String, val expiration: Expiration?, val storeInfo: StoreProduct?) :
        SubscriptionStatus(id, name) {
        class PremiumTrial(expiration: Expiration?, storeInfo: StoreProduct?) :
            PremiumStatus(ID_TRIAL, "Premium Trial", expiration, storeInfo)

        class PremiumSubscriber(expiration: Expiration?, storeInfo: StoreProduct?) :
            PremiumStatus(ID_SUBSCRIBER, "Premium Subscriber", expiration, storeInfo)

        class PremiumLifetime(expiration: Expiration?, storeInfo: StoreProduct?) :
            PremiumStatus(ID_LIFETIME, "Premium Lifetime", expiration, storeInfo)

        override fun equals(other: Any?) = other is PremiumStatus && other.javaClass == javaClass &&
                other.expiration == expiration && other.storeInfo == storeInfo

        override fun hashCode() = listOf(id, expiration, storeInfo).hashCode()
    }

    /** When premium ends: on a date it renews at, on a date it was canceled for, or never. */
    sealed class Expiration {
        abstract val expirationDate: Date?

        data class FixedExpiration(override val expirationDate: Date) : Expiration()
        data class ScheduledExpiration(override val expirationDate: Date) : Expiration()
        object NeverExpires : Expiration() {
            override val expirationDate: Date? = null
        }
    }

    data class StoreProduct(val store: Store, val productIdentifier: String)

    companion object {
        private const val ID_FREE = "free"
        private const val ID_TRIAL_CANCELED = "trial_canceled"
        private const val ID_TRIAL = "premium_trial"
        private const val ID_SUBSCRIBER = "premium_subscriber"
        private const val ID_LIFETIME = "premium_lifetime"

        /** An unknown id reads as free. */
        fun fromId(id: String, expiration: Expiration?, storeInfo: StoreProduct?): SubscriptionStatus = when (id) {
            ID_TRIAL_CANCELED -> TrialCanceledStatus(expiration?.expirationDate)
            ID_TRIAL -> PremiumStatus.PremiumTrial(expiration, storeInfo)
            ID_SUBSCRIBER -> PremiumStatus.PremiumSubscriber(expiration, storeInfo)
            ID_LIFETIME -> PremiumStatus.PremiumLifetime(expiration, storeInfo)
            else -> FreeStatus
        }
    }
}
