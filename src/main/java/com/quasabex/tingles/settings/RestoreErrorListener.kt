/*
 * Turns a failed purchase restore into an error on the waiting Completable, wrapping the library
 * error in MonetizationRepository.PurchasesException.
 */
package com.quasabex.tingles.settings

import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.revenuecat.purchases.PurchasesError
import io.reactivex.CompletableEmitter

class RestoreErrorListener(private val emitter: CompletableEmitter) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        emitter.onError(MonetizationRepository.PurchasesException(error))
    }
}
