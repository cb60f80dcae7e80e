/*
 * Starts a purchase restore on the shared Purchases instance when a Completable subscribes, and
 * sends the failure or success callback to that emitter through the two listeners.
 */
package com.quasabex.tingles.settings

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

object RestorePurchasesEmitter : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        Purchases.sharedInstance.restorePurchasesWith(
            RestoreErrorListener(emitter),
            RestoreSuccessListener(emitter)
        )
    }
}
