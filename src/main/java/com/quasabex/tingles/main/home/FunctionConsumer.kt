package com.quasabex.tingles.main.home

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer.
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        // Exceptions thrown by the function propagate to the Rx caller.
        function.invoke(t)
    }
}
