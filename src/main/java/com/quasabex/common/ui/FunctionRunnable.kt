/*
 * Wraps a lambda as a Runnable and discards its return value.
 */
package com.quasabex.common.ui

private class FunctionRunnable(private val function: () -> Any) : Runnable {
    override fun run() {
        function()
    }
}
