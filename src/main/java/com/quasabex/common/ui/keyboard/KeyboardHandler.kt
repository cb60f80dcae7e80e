/*
 * Hides the soft keyboard; the InputMethodManager implementation hides it for the window the given
 * view is attached to, with no flags.
 */
package com.quasabex.common.ui.keyboard

import android.view.View
import android.view.inputmethod.InputMethodManager

interface KeyboardHandler {
    fun hideKeyboard(view: View)

    class InputMethodKeyboardHandler(private val manager: InputMethodManager) : KeyboardHandler {
        override fun hideKeyboard(view: View) {
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
