/*
 * Adapts a Boolean-returning lambda into a navigate-up listener, passing its result through
 * unchanged.
 */
package com.quasabex.common.ui

import androidx.navigation.ui.AppBarConfiguration

class BooleanCallbackAdapter(private val invokeCallback: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return invokeCallback()
    }
}
