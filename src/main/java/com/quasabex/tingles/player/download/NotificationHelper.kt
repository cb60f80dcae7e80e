/*
 * Builds three kinds of notifications on one channel. The ongoing progress notification shows the
 * first download and offers a cancel action. The completed notification can be dismissed and
 * clears itself when tapped. The failed notification can also be dismissed and offers a retry
 * action. The cancel and retry actions are PendingIntents that start VideoDownloadService with
 * intents from its cancelIntent and retryIntent helpers. Titles combine the video's artist name
 * and title.
 */
package com.quasabex.tingles.player.download

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.data.download.DownloadRequest
import com.quasabex.tingles.player.R

class NotificationHelper(context: Context, private val channelId: String) {
    /**
     * Keeps the application context rather than the one passed in, so a given Activity or Service
     * is not retained by this helper.
     */
    private val context: Context = context.applicationContext
    private val accentColor: Int = ContextCompat.getColor(context, R.color.dark_purple)

    /**
     * For example, artist "A" and title "B" give "A - B".
     */
    private fun formatTitle(download: Download): String {
        val videoEntry = download.request.video
        return videoEntry.artist.name + " - " + videoEntry.title
    }

    fun buildProgressNotification(
        intent: PendingIntent?,
        downloads: List<Download>
    ): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(R.drawable.notification_small_icon)
        builder.setContentIntent(intent)
        builder.setOngoing(true)
        builder.setAutoCancel(false)
        // Only the first download is shown. An empty list still yields an ongoing notification,
        // with just the icon and content intent.
        if (downloads.isNotEmpty()) {
            val download = downloads[0]
            builder.setContentTitle(formatTitle(download))
            builder.setContentText("${download.percentDone}%")
            val isIndeterminate = false
            // With a contentLength of 0 or below, percentDone is not used for the bar.
            if (download.contentLength > 0) {
                builder.setProgress(100, download.percentDone, isIndeterminate)
            } else {
                // Total size unknown, so show an indeterminate progress bar.
                builder.setProgress(100, 0, /* indeterminate= */true)
            }
            var style: NotificationCompat.BigTextStyle? = null
            // For example, a percentDone of 40 with 1500000 of 3600000 bytes gives "40% (1.5
            // MB/3.6 MB)". With an unknown length the text is null, and setStyle(null) leaves no
            // expanded style.
            val bigText = if (download.contentLength > 0)
                "${download.percentDone}% (" +
                        "${ByteCountFormatter.formatBytes(download.bytesDownloaded)}/" +
                        "${ByteCountFormatter.formatBytes(download.contentLength)})"
            else
                null

            if (bigText != null) {
                style = NotificationCompat.BigTextStyle()
                style.bigText(bigText)
            }
            builder.setStyle(style)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
            // replaces its extras, so the cancel action refers to the download shown now.
            val pendingIntent = PendingIntent.getService(
                context,
                0,
                VideoDownloadService.cancelIntent(context, download.request.id, true),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.addAction(
                R.drawable.ic_notification_close,
                context.getString(
                    R.string.notifications_download_action_cancel
                ),
                pendingIntent
            )
            builder.setColor(accentColor)
        }
        return builder.build()
    }

    fun buildCompletedNotification(
        download: Download,
        smallIcon: Int,
        intent: PendingIntent?
    ): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
        val title = R.string.exo_download_completed
        val text = formatTitle(download)
        builder.setSmallIcon(smallIcon)
        // R.string IDs are never 0, so the title resource is always loaded here.
        builder.setContentTitle(if (title == Resources.ID_NULL) null else context.resources.getString(title))
        builder.setContentIntent(intent)
        val style: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        style.bigText(text)
        builder.setStyle(style)
        builder.setContentText(text)
        // A zero maximum removes any progress bar left from the progress notification; not ongoing
        // with auto-cancel lets the user dismiss it or clear it by tapping.
        builder.setProgress(0, 0, false)
        builder.setOngoing(false)
        builder.setAutoCancel(true)
        builder.setColor(accentColor)
        return builder.build()
    }

    fun buildFailedNotification(
        download: Download,
        smallIcon: Int,
        intent: PendingIntent?
    ): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
        val title = R.string.exo_download_failed
        val text = formatTitle(download)
        // The retry request is rebuilt from the video only. FLAG_CANCEL_CURRENT cancels any
        // matching earlier PendingIntent before creating this one.
        val pendingIntent = PendingIntent.getService(
            context,
            0,
            VideoDownloadService.retryIntent(context, DownloadRequest(download.request.video), true),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        builder.addAction(
            R.drawable.ic_notification_reload,
            context.getString(R.string.notifications_download_action_retry),
            pendingIntent
        )
        builder.setSmallIcon(smallIcon)
        builder.setContentTitle(if (title == Resources.ID_NULL) null else context.resources.getString(title))
        builder.setContentIntent(intent)
        val style: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        style.bigText(text)
        builder.setStyle(style)
        builder.setContentText(text)
        builder.setProgress(0, 0, false)
        builder.setOngoing(false)
        builder.setAutoCancel(true)
        return builder.build()
    }
}
