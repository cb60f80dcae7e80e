/*
 * Wraps a Kotlin function as an RxJava Consumer and discards whatever the function returns.
 */
package com.quasabex.tingles.main.player

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(private val action: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        action(t)
    }
}
