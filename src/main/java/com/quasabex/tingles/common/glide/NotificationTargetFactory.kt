/*
 * Loads a bitmap with Glide into a notification's large icon and reposts the notification once the
 * image changes. The factory owns one NotificationTarget, sized to the system's notification
 * large-icon dimensions. bindBuilder must be called before the load so that the target has a
 * builder to change. Until then, every callback finds a null builder and does nothing. Glide's
 * callbacks then change the icon through that builder and rebuild the notification under the same
 * notificationId, which replaces the one already shown.
 */
package com.quasabex.tingles.common.glide

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class NotificationTargetFactory(context: Context, notificationManager: NotificationManager, notificationId: Int, defaultLargeIcon: Bitmap) {

    private val target = NotificationTarget(
            context,
            notificationManager,
            notificationId,
            defaultLargeIcon
    )

    /**
     * Swaps the builder on the same shared target, so the next callbacks act on this builder, and
     * returns that target for use with Glide's into().
     */
    fun bindBuilder(notificationBuilder: NotificationCompat.Builder): NotificationTarget {
        target.setBuilder(notificationBuilder)
        return target
    }

    inner class NotificationTarget(context: Context, private val notificationManager: NotificationManager, private val notificationId: Int, private val defaultLargeIcon: Bitmap, private var builder: NotificationCompat.Builder? = null)
        : CustomTarget<Bitmap>(
            context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
            context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
    ) {

        /**
         * Sets the icon and then reposts it. A null bitmap removes the large icon.
         */
        private fun setImageAndNotify(bitmap: Bitmap?) {
            builder?.setLargeIcon(bitmap)
            notifyNotification()
        }

        private fun notifyNotification() {
            builder?.build()?.let {
                notificationManager.notify(notificationId, it)
            }
        }

        /**
         * Puts in the default icon without reposting, so the placeholder only shows if the builder
         * is posted later.
         */
        override fun onLoadStarted(placeholder: Drawable?) {
            builder?.setLargeIcon(defaultLargeIcon)
        }

        /**
         * Called when Glide frees the bitmap, so the icon is cleared and the notification is
         * reposted without it.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            setImageAndNotify(null)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            setImageAndNotify(resource)
        }

        fun setBuilder(notificationBuilder: NotificationCompat.Builder?) {
            builder = notificationBuilder
        }
    }
}
