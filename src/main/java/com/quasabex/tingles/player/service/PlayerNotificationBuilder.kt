/*
 * Builds the player service's notifications: an error notice, a sleep-timer extension prompt, a
 * loading placeholder and the media playback notification. Each builder first creates its
 * notification channel when Android O or later lacks it. The error and playback builders read the
 * title and state from the media session through a MediaControllerCompat made from the token
 * passed in. Transport buttons send media-button intents, while retry, cancel and timer buttons
 * send broadcasts carrying the action strings in the companion. artworkTarget is shared state: a
 * playback build stores its Glide target there, and the error and loading builds clear it.
 */
package com.quasabex.tingles.player.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.session.MediaButtonReceiver
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.formatPlayerPlaybackError
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.common.glide.NotificationTargetFactory
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.player.R

internal class PlayerNotificationBuilder(
        private val context: Context,
        private val appNavigator: Navigator
) {
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val defaultLargeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.notification_large_icon)
    /**
     * Each transport action sends a media-button intent for its PlaybackStateCompat action, to be
     * handled by the media session.
     */
    private val previousAction = NotificationCompat.Action(R.drawable.exo_controls_previous, context.getString(R.string.player_previous), MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
    private val playAction = NotificationCompat.Action(R.drawable.exo_controls_play, context.getString(R.string.player_play), MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY))
    private val pauseAction = NotificationCompat.Action(R.drawable.exo_controls_pause, context.getString(R.string.player_pause), MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE))
    private val nextAction = NotificationCompat.Action(R.drawable.exo_controls_next, context.getString(R.string.player_next), MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
    /**
     * The same stop intent serves as the stop button, as the delete intent of the loading and
     * playback notifications, and as the MediaStyle cancel intent.
     */
    private val stopIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)
    private val stopAction = NotificationCompat.Action(R.drawable.ic_notification_close, context.getString(R.string.player_stop), stopIntent)
    /**
     * Target factory bound to NOTIFICATION_ID and the default large icon;
     * buildPlaybackNotification binds each new builder to it before loading artwork.
     */
    private val notificationTarget = NotificationTargetFactory(context, notificationManager, NOTIFICATION_ID, defaultLargeIcon)

    /**
     * Null until a playback notification loads artwork; afterwards it holds the target of the most
     * recent load.
     */
    private var artworkTarget: com.bumptech.glide.request.target.Target<*>? = null
    private val accentColor = ContextCompat.getColor(context, R.color.dark)

    /**
     * Low importance, no badge and public lockscreen visibility; called only after
     * needsSleepTimerChannel has checked for API 26 or later.
     */
    private fun createSleepTimerChannel() {
        NotificationChannel(NOTIFICATION_CHANNEL_SLEEP_TIMER_EXTENSION_ID,
                context.getString(R.string.notifications_channel_extend_sleep_timer),
                NotificationManager.IMPORTANCE_LOW)
                .apply {
                    description = context.getString(R.string.notifications_channel_extend_sleep_timer_description)
                    setShowBadge(false)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
                .let { notificationManager.createNotificationChannel(it) }
    }

    private fun createMediaChannel() {
        NotificationChannel(NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.notifications_channel_video_playback),
                NotificationManager.IMPORTANCE_LOW)
                .apply {
                    description = context.getString(R.string.notifications_channel_video_playback_description)
                    setShowBadge(false)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
                .let { notificationManager.createNotificationChannel(it) }
    }

    private fun hasSleepTimerChannel(): Boolean = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_SLEEP_TIMER_EXTENSION_ID) != null

    private fun hasMediaChannel(): Boolean = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) != null

    /**
     * The SDK check comes first so getNotificationChannel is never called on releases before O.
     */
    private fun needsSleepTimerChannel(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !hasSleepTimerChannel()

    private fun needsMediaChannel(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !hasMediaChannel()


    /**
     * Content text uses the session's current title when there is one, such as a title formatted
     * into the playback error string, and a generic error string when there is none.
     */
    fun buildErrorNotification(video: VideoData?, sessionToken: MediaSessionCompat.Token): Notification {
        if (needsMediaChannel()) {
            createMediaChannel()
        }

        val controller = MediaControllerCompat(context, sessionToken)
        val description = controller.metadata?.description
        val content = description?.title?.let {
            context.resources.formatPlayerPlaybackError(it.toString())
        } ?: context.getString(R.string.player_playback_error)

        // Retry and cancel both use request code 0, but their intent actions differ, so each gets
        // its own PendingIntent; FLAG_UPDATE_CURRENT reuses it on later builds.
        val retryAction = NotificationCompat.Action(
                R.drawable.ic_notification_reload,
                context.getString(R.string.player_error_notification_retry),
                PendingIntent.getBroadcast(context, 0, Intent(ACTION_ERROR_RETRY), PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val cancelAction = NotificationCompat.Action(
                R.drawable.ic_notification_close,
                context.getString(R.string.player_error_notification_cancel),
                PendingIntent.getBroadcast(context, 0, Intent(ACTION_ERROR_CANCEL), PendingIntent.FLAG_UPDATE_CURRENT)
        )

        // Cancels any pending artwork load from the last playback notification.
        GlideHelper.withContext(context).clear(artworkTarget)

        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).let {
            it.setColor(accentColor)
            it.setSmallIcon(R.drawable.notification_small_icon)
            it.setLargeIcon(defaultLargeIcon)
            it.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            it.setAutoCancel(true)
            it.setContentTitle(context.getString(R.string.player_error_notification_title))
            it.setContentText(content)
            it.setContentIntent(createContentIntent(context, video))
            it.setPriority(NotificationCompat.PRIORITY_MAX)
            it.addAction(retryAction)
            it.addAction(cancelAction)
            it.build()
        }
    }

    /**
     * Builds the prompt to extend the sleep timer, with 15 and 30 minute buttons; tapping the body
     * sends a broadcast, not an activity intent.
     */
    fun buildSleepTimerNotification(): Notification {
        if (needsSleepTimerChannel()) {
            createSleepTimerChannel()
        }

        val add15Action = NotificationCompat.Action(
                R.drawable.ic_15_min,
                context.getString(R.string.push_notification_sleep_timer_extension_add_15min),
                PendingIntent.getBroadcast(context, 0, Intent(ACTION_EXTEND_TIMER_15), PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val add30Action = NotificationCompat.Action(
                R.drawable.ic_30_min,
                context.getString(R.string.push_notification_sleep_timer_extension_add_30min),
                PendingIntent.getBroadcast(context, 0, Intent(ACTION_EXTEND_TIMER_30), PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val tapIntent = PendingIntent.getBroadcast(context, 0, Intent(ACTION_EXTEND_TIMER_AND_OPEN), PendingIntent.FLAG_UPDATE_CURRENT)

        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_SLEEP_TIMER_EXTENSION_ID).let {
            it.setColor(accentColor)
            it.setSmallIcon(R.drawable.notification_small_icon)
            it.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.notification_extend_sleep_timer_icon))
            it.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            it.setAutoCancel(true)
            it.setContentTitle(context.getString(R.string.push_notification_sleep_timer_extension_title))
            it.setContentText(context.getString(R.string.push_notification_sleep_timer_extension_message_ambiguous))
            it.setContentIntent(tapIntent)
            // 2 is the value of NotificationCompat.PRIORITY_MAX.
            it.setPriority(2)
            it.setCategory(Notification.CATEGORY_ALARM)
            // The 15 and 30 minute actions are added at indices 0 and 1, so both appear in compact
            // view.
            it.setStyle(androidx.media.app.NotificationCompat.MediaStyle().also { it.setShowActionsInCompactView(0, 1) })
            // 30 × 60 × 1000 = 1,800,000 ms, so the prompt is removed after thirty minutes.
            it.setTimeoutAfter(30*60*1000L)
            it.setSound(null)
            it.setVibrate(null)
            it.addAction(add15Action)
            it.addAction(add30Action)
            it.build()
        }
    }

    /**
     * Shows an indeterminate progress bar and a loading title. It uses dark_purple in place of
     * accentColor, and dismissing it sends the stop intent.
     */
    fun buildLoadingNotification(): Notification {
        if (needsMediaChannel()) {
            createMediaChannel()
        }

        GlideHelper.withContext(context).clear(artworkTarget)

        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).apply {
            setProgress(0, 0, true)
            setColor(ContextCompat.getColor(context, R.color.dark_purple))
            setDeleteIntent(stopIntent)
            setLargeIcon(defaultLargeIcon)
            setOnlyAlertOnce(true)
            setSmallIcon(R.drawable.notification_small_icon)
            setContentTitle(context.getString(R.string.general_loading))
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }.build()
    }

    /**
     * Builds the playback notification from the session's metadata and playback state. The video
     * argument is used only for the content intent.
     */
    fun buildPlaybackNotification(video: VideoData?, sessionToken: MediaSessionCompat.Token): Notification {
        if (needsMediaChannel()) {
            createMediaChannel()
        }

        val controller = MediaControllerCompat(context, sessionToken)
        val mediaMetadata = controller.metadata
        val description = mediaMetadata.description
        val playbackState = controller.playbackState

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        // Action indices depend on insertion order. With previous and next both allowed the list
        // is [previous, play/pause, next, stop], giving 1 and 3. With neither, it is [play/pause,
        // stop], giving 0 and 1. Reordering the addAction() calls means updating these counters.
        var playPauseIndex = 0
        // Previous is added only when its bit is set in the flags from playbackState.actions.
        if ((playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0L) {
            builder.addAction(previousAction)
            playPauseIndex = 1
        }

        // While buffering, a custom action named ACTION_PLAY_WHEN_READY in the state means
        // playback will resume, so pause is shown just as while playing.
        if (
            playbackState.state == PlaybackStateCompat.STATE_BUFFERING &&
            playbackState.customActions.any { it.action == "ACTION_PLAY_WHEN_READY" }
        ) {
            builder.addAction(pauseAction)
        } else if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            builder.addAction(pauseAction)
        } else {
            builder.addAction(playAction)
        }
        // Stop always follows play/pause, so it starts one index later and next moves it one
        // further. With previous only, the list is [previous, play/pause, stop], giving 1 and 2.
        var stopIndex = playPauseIndex + 1

        if ((playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0L) {
            builder.addAction(nextAction)
            ++stopIndex
        }
        builder.addAction(stopAction)

        // compact view shows the play/pause and the stop action
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle().also {
            it.setCancelButtonIntent(stopIntent)
            it.setMediaSession(sessionToken)
            it.setShowActionsInCompactView(playPauseIndex, stopIndex)
            // The cancel button is hidden, though its intent is set to stop.
            it.setShowCancelButton(false)
        }
        // setWhen gets now minus position only while playing and when position is not negative. For example,
        // 100,000 − 40,000 = 60,000. Any other state resets it to 0 and both flags to false.
        if (playbackState.state == PlaybackStateCompat.STATE_PLAYING && playbackState.position >= 0L) {
            builder.setWhen(System.currentTimeMillis() - playbackState.position)
            builder.setShowWhen(true)
            builder.setUsesChronometer(true)
        } else {
            builder.setWhen(0)
            builder.setShowWhen(false)
            builder.setUsesChronometer(false)
        }

        builder.setContentIntent(createContentIntent(context, video))
        builder.setDeleteIntent(stopIntent)
        builder.setLargeIcon(defaultLargeIcon)
        builder.setOnlyAlertOnce(true)
        builder.setSmallIcon(R.drawable.notification_small_icon)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // Title and subtitle come from the session metadata, not from the video argument.
        builder.setContentTitle(description.title)
        builder.setContentText(description.subtitle)
        builder.setColor(accentColor)
        builder.setStyle(mediaStyle)
        // Artwork is requested only when description.iconUri is non-null. artworkTarget keeps the
        // latest key so later builds can pass it on.
        description.iconUri?.let {
            val request = GlideHelper.withContext(context).asBitmap().load(it.toString())
            val key = notificationTarget.bindBuilder(builder)
            request.into(key)
            artworkTarget = key
        }

        // The notification is built with the default large icon, and the artwork arrives later
        // through the target bound above.
        return builder.build()
    }

    /**
     * Opens the main activity for the given video. The flag assignment replaces any flags the
     * navigator's intent had, and SINGLE_TOP with CLEAR_TOP reuses an existing instance. Request
     * code 0 with FLAG_UPDATE_CURRENT means each call refreshes the extras of the same
     * PendingIntent.
     */
    fun createContentIntent(context: Context, video: VideoData? = null): PendingIntent {
        return appNavigator
                .showMainActivity(video).also {
                    it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                .let {
                    PendingIntent.getActivity(context.applicationContext, 0, it, PendingIntent.FLAG_UPDATE_CURRENT)
                }
    }

    companion object {
        /**
         * The only public constant here; notificationTarget is created with this id.
         */
        const val NOTIFICATION_ID = 412
        private const val NOTIFICATION_CHANNEL_ID = "tingles_media_channel_id"
        private const val NOTIFICATION_CHANNEL_SLEEP_TIMER_EXTENSION_ID = "tingles_extend_sleep_timer_channel_id"
        /**
         * Broadcast actions for the error and sleep-timer buttons; only the receiver of these
         * broadcasts acts on them.
         */
        private const val ACTION_ERROR_RETRY = "com.quasabex.tingles.notification.action.retry"
        private const val ACTION_ERROR_CANCEL = "com.quasabex.tingles.notification.action.stop"
        private const val ACTION_EXTEND_TIMER_15 = "com.quasabex.tingles.notification.action.extend_timer_15"
        private const val ACTION_EXTEND_TIMER_30 = "com.quasabex.tingles.notification.action.extend_timer_30"
        private const val ACTION_EXTEND_TIMER_AND_OPEN = "com.quasabex.tingles.notification.action.extend_timer_and_open"
    }
}
