/*
 * Adapts a Kotlin (View) -> Unit function into a View.OnClickListener.
 */
package com.quasabex.tingles.main.artist

import android.view.View

internal class FunctionClickListener(private val function: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) = function(view)
}
