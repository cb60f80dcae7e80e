/*
 * Sets the spinner layout as a MaterialDialog's custom view. The alias, the helper object and both
 * extension functions all route to the same style call, which returns the dialog it was given.
 */
package com.quasabex.tingles.base.messaging

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quasabex.tingles.base.R

/** Makes a MaterialDialog the app's loading dialog: a spinner and nothing else. */
object DialogStyler {
    fun style(dialog: MaterialDialog) = dialog.apply { customView(R.layout.dialog_progress_base) }
    fun applyLoadingContent(dialog: MaterialDialog) = style(dialog)
}

object ServiceHelper {
    fun configure(dialog: MaterialDialog) = DialogStyler.style(dialog)
}

fun MaterialDialog.style() = DialogStyler.style(this)

fun MaterialDialog.styleAsProgressDialog() = DialogStyler.style(this)
