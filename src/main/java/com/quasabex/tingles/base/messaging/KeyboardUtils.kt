/*
 * Opens and hides the soft keyboard for a view through the InputMethodManager taken from that
 * view's context.
 */
package com.quasabex.tingles.base.messaging

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    fun hideKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses [view] and opens the keyboard for it. */
    fun showKeyboard(view: View) {
        // The view takes focus first, since the keyboard is shown for the focused view.
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

fun View.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
