/*
 * Completes the waiting Completable once a purchase restore succeeds; the returned PurchaserInfo
 * is ignored.
 */
package com.quasabex.tingles.settings

import com.revenuecat.purchases.PurchaserInfo
import io.reactivex.CompletableEmitter

class RestoreSuccessListener(private val emitter: CompletableEmitter) :
    (PurchaserInfo) -> Unit {
    override fun invoke(purchaserInfo: PurchaserInfo) {
        emitter.onComplete()
    }
}
