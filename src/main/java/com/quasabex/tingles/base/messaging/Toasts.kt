/*
 * Builds every toast the same way: ToastBinding is inflated against the application context and
 * given a background, text and an optional icon, and its root becomes a Toast's custom view. The
 * public overloads differ only in text source, colours, icon and duration. Plain show is short,
 * while showMessage and showError are long. Toasts hands out the same Toaster object under two
 * names and forwards the two plain show calls.
 */
package com.quasabex.tingles.base.messaging

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quasabex.tingles.base.R
import com.quasabex.tingles.base.toast.ToastBinding

/** Shows the app's toasts (layout `toast`): grey with text, green with a check or red with a cross. */
object Toaster {
    fun show(context: Context, @StringRes textRes: Int) = show(context, context.getString(textRes))
    fun show(context: Context, text: CharSequence) = show(context, text, null, R.drawable.background_toast_grey, Toast.LENGTH_SHORT)
    fun showShort(context: Context, @StringRes textRes: Int) = show(context, textRes)
    fun showToast(context: Context, @StringRes textRes: Int) = show(context, textRes)
    /**
     * Same grey toast as show, but it stays for Toast.LENGTH_LONG.
     */
    fun showMessage(context: Context, text: CharSequence) = show(context, text, null, R.drawable.background_toast_grey, Toast.LENGTH_LONG)

    fun showSuccess(context: Context, @StringRes textRes: Int) =
        show(context, context.getString(textRes), R.drawable.ic_toast_checkmark, R.drawable.background_toast_green, Toast.LENGTH_SHORT)

    fun showError(context: Context, @StringRes textRes: Int) =
        show(context, context.getString(textRes), R.drawable.ic_toast_error, R.drawable.background_toast_red, Toast.LENGTH_LONG)

    private fun show(context: Context, text: CharSequence, @DrawableRes icon: Int?, @DrawableRes background: Int, duration: Int) {
        val binding = ToastBinding.inflate(LayoutInflater.from(context.applicationContext))
        binding.containerLayout.setBackgroundResource(background)
        binding.textView.text = text
        // A null icon hides the image view; otherwise the resource is set and the view is shown.
        binding.iconView.visibility = if (icon == null) View.GONE else View.VISIBLE
        icon?.let { binding.iconView.setImageResource(it) }
        Toast(context.applicationContext).apply {
            this.duration = duration
            // Setting a custom toast view is deprecated by the platform, so the warning is
            // silenced for this call.
            @Suppress("DEPRECATION")
            view = binding.root
        }.show()
    }
}

/** The same toasts under the names other callers use. */
object Toasts {
    @JvmField
    val Toaster = com.quasabex.tingles.base.messaging.Toaster
    val toaster get() = Toaster

    fun show(context: Context, @StringRes textRes: Int) = Toaster.show(context, textRes)
    fun show(context: Context, text: CharSequence) = Toaster.show(context, text)
}
