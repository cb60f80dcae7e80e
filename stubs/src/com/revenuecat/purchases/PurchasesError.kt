// Stand-in for the RevenueCat purchases SDK's errors (not served by the registry).
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String = code.description

    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

/**
 * Only four codes exist here, while the SDK's enum has many more.
 */
enum class PurchasesErrorCode(val description: String) {
    PurchaseCancelledError("Purchase was cancelled."),
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    ProductNotAvailableForPurchaseError("The product is not available for purchase."),
    ConfigurationError("There is an issue with your configuration. Check the underlying error for more details."),
}
