/*
 * Hides the soft keyboard through a KeyboardHandler when one scroll step moves more than eight
 * pixels toward the end of the list. With hideOnScrollBack set, a step of more than eight pixels
 * back also hides it. After hiding, it notifies the optional callback.
 */
package com.quasabex.common.ui.keyboard

import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the keyboard while the list is scrolled and then calls [onScrollCallback] with [Unit].
 */
class HideKeyboardOnScroll(
        private val keyboardHandler: KeyboardHandler,
        private val hideOnScrollBack: Boolean = false,
        private val onScrollCallback: ((Unit) -> Unit)? = null
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 8) {
            keyboardHandler.hideKeyboard(recyclerView)
            // Calling the empty lambda `{}()` yields the Unit value the callback takes.
            onScrollCallback?.invoke({}())
        }
        if (hideOnScrollBack && dy < -8) {
            keyboardHandler.hideKeyboard(recyclerView)
            onScrollCallback?.invoke({}())
        }
    }
}
