/*
 * Shows a thank-you dialog with a custom layout that only its confirm button closes. show inflates
 * the view and builds the dialog from it. It then wires the button so a click runs the caller's
 * callback and then dismisses the dialog.
 */
package com.quasabex.tingles.purchase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog

object PurchaseThankYouDialog {

    fun show(context: Context, onDismissListener: () -> Unit) {
        val inflater = LayoutInflater.from(context)
        val content = inflater.inflate(R.layout.dialog_thank_you, null)

        val builder = AlertDialog.Builder(context, R.style.AlertDialogOnboardingPurple)
        // Back presses and outside taps are ignored, so onDismissListener runs only through the
        // confirm button.
        builder.setCancelable(false)
        builder.setView(content)
        val dialog = builder.create()
        val confirmButton = content.findViewById<View>(R.id.confirm_button)
        // The listener needs the dialog, so it is attached after create() and before show().
        confirmButton.setOnClickListener(PurchaseThankYouDialog.DismissClickListener(onDismissListener, dialog))
        dialog.show()
    }

    private class DismissClickListener(private val onDismissListener: () -> Unit, private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            onDismissListener()
            dialog.dismiss()
        }
    }

}
