/*
 * Runs a media browser service that builds an ExoPlayer, connects it to a media session through
 * MediaSessionConnector, and keeps the playback notification, Wi-Fi lock and noisy-audio receiver
 * in step with the session's playback state. State changes flow from the player through the
 * session to the inner SessionCallback. SessionCallback decides whether to loop, autoplay or stay
 * stopped, refreshes the notification and posts sync states on the app bus. The running instance
 * is published through a companion relay so UI code can attach a PlayerView or controls, which
 * switches between foreground and background layouts and toggles video rendering. Watch time is
 * measured in spans that open on PLAYING and are closed and logged on later state, view or layout
 * changes, feeding analytics, history and the weekly tracker. A sleep timer posted on the main
 * handler pauses playback and can raise an extend notification, whose actions come back through a
 * broadcast receiver.
 */
package com.quasabex.tingles.player.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.IncrementTrackingPropertyEvent
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.quasabex.tingles.base.analytics.WeeklyActivityTracker
import com.quasabex.tingles.base.analytics2.AppState
import com.quasabex.tingles.base.analytics2.Orientation
import com.quasabex.tingles.base.analytics2.PlayerLayout
import com.quasabex.tingles.base.analytics2.PlayerView2
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.DateUtils
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.network.SyncState
import com.quasabex.tingles.base.repositories.LikedVideosRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.repositories.VideoHistoryRepository
import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.preferences.PlayerPreferences
import com.quasabex.tingles.player.R
import com.quasabex.tingles.player.playback.playVideo
import com.quasabex.tingles.main.player.PlayerViewState as PlayerState
import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl
import com.quasabex.tingles.player.mediasession.MediaSessionMetadataMapper
import com.quasabex.tingles.player.mediasession.PlayWhenReadyActionProvider
import com.quasabex.tingles.player.mediasession.PlaylistSessionCallback
import com.quasabex.tingles.player.mediasession.VideoSessionCallback
import com.quasabex.tingles.player.tracks.QualityLevelSelector
import com.quasabex.tingles.player.tracks.TinglesRenderersFactory
import com.quasabex.tingles.player.views.PlayerControls
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToLong

/**
 * Media browser service that owns the player, its media session and the playback notifications.
 */
class PlayerService : MediaBrowserServiceCompat() {
    //region Dependency injection

    @Inject
    lateinit var appBus: AppBus

    @Inject
    lateinit var urlProvider: VideoInfoLoader

    /**
     * Holds the current video and queue; the queue navigator and metadata mapper built in onCreate
     * read the same instance, so changes here show up in the session.
     */
    @Inject
    lateinit var playlistCache: PlaybackQueue

    @Inject
    lateinit var historyStorage: VideoHistoryRepository

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var downloadsRepository: DownloadedVideosRepositoryImpl

    @Inject
    lateinit var likedVideosRepository: LikedVideosRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Receives recordSession once the accumulated watch time passes five minutes.
     */
    @Inject
    lateinit var sleepManager: WeeklyActivityTracker
    //endregion

    private val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()

    //region Player variables
    private lateinit var trackSelector: DefaultTrackSelector

    /**
     * Lazy, so it is first built in onCreate when the VideoSessionCallback is created;
     * trackSelector is assigned a few lines earlier, and touching the player before that would
     * throw because trackSelector is lateinit.
     */
    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this, TinglesRenderersFactory(this))
                .setTrackSelector(trackSelector)
                .build()
                .also {
                    // The second argument lets the player request and give up audio focus itself.
                    it.setAudioAttributes(audioAttributes, true)
                    // Logs player analytics events to logcat under this tag.
                    it.addAnalyticsListener(EventLogger(trackSelector, "PlayerServiceLogger"))
                }
    }
    /**
     * One dispatcher is shared by the session connector, the attached PlayerView and the attached
     * controls, so commands from every entry point go through the same object.
     */
    private val controlDispatcher = DefaultControlDispatcher()
    //endregion

    //region Constants
    companion object {
        // A behavior relay that starts empty and holds the live service: it is filled at the end
        // of onCreate and emptied in onDestroy, so a new subscriber immediately gets the current
        // instance or empty.
        private val sessionRelay = BehaviorRelay.createDefault<NullableVal<PlayerService>>(NullableVal.empty())

        val relay
            get() = sessionRelay
    }

    /**
     * Posts on the main looper, so the sleep-timer runnable runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    //endregion

    //region State variables
    private var playerState = PlayerState(false)
        set(value) {
            field = value
            // Every assignment after construction is pushed to observers of playerStateRelay.
            playerStateRelay.accept(value)
        }
    /**
     * The property initializer above writes the backing field without running the setter, so the
     * relay, declared later, is never touched before it exists; it starts from that same initial
     * state.
     */
    private val playerStateRelay = BehaviorRelay.createDefault(playerState)

    /**
     * FOREGROUND while a view is attached, BACKGROUND after detach; the layout combiner and the
     * sleep-timer notification check it.
     */
    private var playbackMode: AppState = AppState.FOREGROUND
    /**
     * The layout reported with each VideoTimeLogged and PlaybackEnded event.
     */
    private var notificationMode: PlayerLayout = PlayerLayout.PLAYER_BAR
    var sleepTimer: PlaybackTimer = PlaybackTimer.AutoplayNext
        private set(value) {
            field = value
            // A duration timer and Repeat are kept apart: setting a timer while in Repeat switches
            // to PlayAll, and the playbackModeSetting setter clears the timer when Repeat is
            // chosen.
            if (value is PlaybackTimer.DurationTimer) {
                if (playbackModeSetting is LoopState.Repeat) {
                    playbackModeSetting = LoopState.PlayAll
                }
            } else if (value is PlaybackTimer.AutoplayNext) {
            }
        }

    /**
     * The starting mode comes from the stored preference: autoplay on gives PlayAll, off gives
     * Repeat.
     */
    var playbackModeSetting: LoopState = if (PlayerPreferences.autoplayEnabled)
        LoopState.PlayAll
    else
        LoopState.Repeat
        set(value) {
            field = value
            // Only PlayAll and Repeat are persisted; RepeatOne leaves the stored preference as it
            // was.
            if (value is LoopState.PlayAll) {
                PlayerPreferences.autoplayEnabled = true
            } else if (value is LoopState.Repeat) {
                PlayerPreferences.autoplayEnabled = false
            }

            // Setting Repeat while any timer other than AutoplayNext runs clears it;
            // clearSleepTimer assigns AutoplayNext, so the sleepTimer setter does not loop back
            // here.
            if (value is LoopState.Repeat && sleepTimer !is PlaybackTimer.AutoplayNext) {
                clearSleepTimer()
            }
        }

    //endregion

    //region Service state
    private var playerView: PlayerView? = null
    private lateinit var mediaSession: MediaSessionCompat

    private var isForeground = false
    //endregion

    //region Components
    private lateinit var packageValidator: PackageValidator
    private lateinit var mediaController: MediaControllerCompat
    /**
     * Holds only the layout subscription made in attachPlayerView; detachPlayerView clears it.
     */
    private val disposables = CompositeDisposable()
    //endregion

    //region Lifecycle

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot? {
        // Under the MediaBrowserServiceCompat contract, a null root refuses the connection, so
        // only callers the validator accepts can browse.
        return if(packageValidator.isKnownCaller(clientPackageName, clientUid)) {
            MediaBrowserServiceCompat.BrowserRoot("/", null)
        } else {
            null
        }
    }

    /**
     * The browse tree has no items; an empty list is sent at once.
     */
    override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(emptyList())
    }


    override fun onCreate() {
        // Injection runs before super.onCreate so every @Inject field is set before anything else
        // uses it.
        AndroidInjection.inject(this)
        super.onCreate()

        packageValidator = PackageValidator(this, R.xml.allowed_media_browser_callers)
        // Must come before the first use of player below, because the lazy builder reads
        // trackSelector.
        trackSelector = DefaultTrackSelector(this)

        //Save notification data
        notificationBuilder = PlayerNotificationBuilder(this, appNavigator)

        //Get notification manager from service context
        notificationManager = NotificationManagerCompat.from(this)

        //Initialize session
        mediaSession = MediaSessionCompat(this, "TinglesService")
                .apply {
                    // Tapping the session, for example from the system media controls, opens the
                    // same content intent the notification uses.
                    setSessionActivity(notificationBuilder.createContentIntent(this@PlayerService))
                    isActive = true
                }
        // Published token that connected MediaBrowser clients use to build their controllers.
        sessionToken = mediaSession.sessionToken

        //All player callbacks will go to the controller
        mediaController = MediaControllerCompat(this, mediaSession).apply {
            // SessionCallback gets every state and metadata change of this session and drives
            // notifications, looping and time tracking.
            registerCallback(SessionCallback())
        }

        becomingNoisyReceiver = BecomingNoisyReceiver(this, mediaSession.sessionToken)
        // A full Wi-Fi lock keeps the radio on while streaming; updateNotification acquires it on
        // PLAYING or BUFFERING and releases it on other states.
        wifiLock =
                (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                        .createWifiLock(WifiManager.WIFI_MODE_FULL, "TinglesPlayerWifiLock")

        notificationActionsReceiver = NotificationActionsReceiver()
        // register is guarded by a flag, so calling it again does nothing until unregister runs.
        notificationActionsReceiver.register(this)

        mediaSessionConnector = MediaSessionConnector(mediaSession)
        val playerFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(this, "Tingles"))
        mediaMetadataProvider = MediaSessionMetadataMapper(mediaController, null, playlistCache)

        // The first access to player, so the lazy builder creates the player here.
        playbackPreparer = VideoSessionCallback(this, player, playerFactory, downloadsRepository, urlProvider, appBus, historyStorage)

        // From here the connector turns session commands into player calls and publishes player
        // state back to the session.
        mediaSessionConnector.setPlayer(player)
        mediaSessionConnector.setPlaybackPreparer(playbackPreparer)
        mediaSessionConnector.setMediaMetadataProvider(mediaMetadataProvider)
        mediaSessionConnector.setQueueNavigator(PlaylistSessionCallback(mediaSession, mediaController, playlistCache))
        mediaSessionConnector.setCustomActionProviders(PlayWhenReadyActionProvider())
        mediaSessionConnector.setControlDispatcher(controlDispatcher)

        // Must be assigned before the listener below and attachPlayerView can run, since both use
        // it.
        playerWrapper = QualityLevelSelector(player, trackSelector, this)

        // Published only after the session and player are wired, so subscribers get a usable
        // service.
        sessionRelay.accept(NullableVal(this))

        player.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                Logger.d(error)
            }

            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                // Reads the quality level of the newly selected tracks and hands it to applyLevel
                // when one is found.
                playerWrapper.getQualityLevel(trackSelections)?.let { applyLevel(it) }
            }
        })

        // Delivers bus events to the @Subscribe method on; onDestroy unsubscribes first.
        appBus.subscribeToAllEvents(this)
    }



    /**
     * Teardown order: stop bus delivery and broadcasts, publish empty so UI code drops this
     * instance, release the session, stop loading, cancel any pending sleep runnable so it cannot
     * pause a released player, and release the player last.
     */
    override fun onDestroy() {
        appBus.unsubscribe(this)
        notificationActionsReceiver.unregister(this)
        sessionRelay.accept(NullableVal<PlayerService>(null))
        mediaSession.apply {
            isActive = false
            release()
            // Detaching the player and preparer stops the connector from forwarding further
            // commands.
            mediaSessionConnector.setPlayer(null)
            mediaSessionConnector.setPlaybackPreparer(null)
        }

        playbackPreparer.cancelLoading()

        sleepRunnable?.let { handler.removeCallbacks(it) }
        sleepRunnable = null
        becomingNoisyReceiver.unregister()
        releaseWifiLock()
        player.release()
    }
    //endregion

    //region Player view management
    private fun applyLevel(level: QualityLevel) {
        if (level is QualityLevel.AudioOnlyQuality) {
        } else {
            val prev = currentLevel
            // selectMatchingLevel runs as part of this condition, so when the previous level
            // differs from the new one and an equal level is still offered, it is applied again
            // through setPlayerLevel.
            if (prev != null && prev != level && selectMatchingLevel(prev)) {
            }
        }
    }

    /**
     * Detaches any current view first, which also clears old subscriptions and disables video;
     * progress is recorded under the old mode before switching to FOREGROUND.
     */
    fun attachPlayerView(view: PlayerView?, observePlayerSize: Observable<PlayerView2>, observeOrientation: Observable<Orientation>) {
        detachPlayerView(playerView)

        recordPlaybackProgress()
        playbackMode = AppState.FOREGROUND

        // A null view leaves playerView null and subscribes nothing.
        this.playerView = view?.apply {
            setPlayer(this@PlayerService.player)
            setControlDispatcher(controlDispatcher)
            // Video rendering is turned back on unless an audio-only level was chosen.
            if(currentLevel !is QualityLevel.AudioOnlyQuality)
                playerWrapper.setVideoEnabled(true)

            // Precedence is background, then player bar, then orientation: a player-bar size in
            // landscape gives PLAYER_BAR, and a non-bar size in portrait gives PORTRAIT.
            disposables.add(
                    Observable.combineLatest(
                            observePlayerSize,
                            observeOrientation,
                            BiFunction<PlayerView2, Orientation, PlayerLayout>
                            { playerSize, orientation ->
                                when {
                                    playbackMode == AppState.BACKGROUND -> PlayerLayout.BACKGROUND
                                    playerSize == PlayerView2.PLAYER_BAR -> PlayerLayout.PLAYER_BAR
                                    orientation == Orientation.PORTRAIT -> PlayerLayout.PORTRAIT
                                    else -> PlayerLayout.LANDSCAPE
                                }
                            }
                    ).subscribe { mode ->
                        recordPlaybackProgress()
                        notificationMode = mode
                    }
            )
            // Removes the sleep-timer notification, since the user is back in the app.
            cancelNotification()
        }
    }

    /**
     * Always switches to background and disables video, even when view is not the attached one;
     * playerView is cleared only when it is the same instance.
     */
    fun detachPlayerView(view: PlayerView?) {
        recordPlaybackProgress()
        playbackMode = AppState.BACKGROUND
        notificationMode = PlayerLayout.BACKGROUND
        //Disconnect from view and controller
        if (playerView == view) {
            view?.apply {
                setPlayer(null)
            }
            playerView = null
        }
        playerWrapper.setVideoEnabled(false)

        disposables.clear()

    }

    private fun resumeOrPlay(){
        // After a playback error, retry prepares the same media again; otherwise the current queue
        // item is played from the start, and nothing happens if the queue has no current video.
        if(player.playbackError != null){
            player.retry()
        } else {
            playlistCache.currentVideo?.let { currentSong ->
                mediaController.transportControls.playVideo(currentSong)
            }
        }
    }
    //endregion

    //region Controls
    fun attachPlayerControls(playerControlView: PlayerControls) {
        playerControlView.setPlayer(player, mediaController)
        // When the controls need to prepare before playing, for example after a stop or error,
        // playback goes through resumeOrPlay.
        playerControlView.setPlaybackPreparer(object : PlaybackPreparer {
            override fun preparePlayback() {
                resumeOrPlay()
            }
        })
        playerControlView.setControlDispatcher(
                controlDispatcher
        )
    }
    //endregion

    //region Media session
    private inner class SessionCallback : MediaControllerCompat.Callback() {
        /**
         * Last state code seen, used to drop repeated callbacks that carry the same state.
         */
        private var lastStateCode: Int? = null
        private var lastSong: VideoData? = null

        //Handle play, pause, stop, and error states
        override fun onPlaybackStateChanged(newState: PlaybackStateCompat) {
            //Prevent duplicates
            val working = newState.state

            // Repeats such as position updates within PLAYING return here, so the rest runs once
            // per state change.
            if (lastStateCode != null && working == lastStateCode) return
            lastStateCode = newState.state

            // STOPPED marks the end of an item: Repeat saves progress and stays stopped, RepeatOne
            // restarts the same video, and any other mode skips to the next item.
            if (newState.state == PlaybackStateCompat.STATE_STOPPED) {
                //Handle player states by looping, autoplaying, or stopping
                when {
                    playbackModeSetting is LoopState.Repeat -> {
                        playlistCache.currentVideo?.let { currentSong ->
                            saveProgress(currentSong)
                        }
                        updateNotification(newState)
                    }

                    playbackModeSetting is LoopState.RepeatOne -> playlistCache.currentVideo?.let { currentSong ->
                        mediaController.transportControls.playVideo(currentSong)
                    }

                    else -> mediaController.transportControls.skipToNext()
                }
            } else {
                // While the preparer is still loading, intermediate states do not replace the
                // notification.
                if (!playbackPreparer.isLoading())
                    updateNotification(newState)
            }

            // Maps playback states to sync states on the app bus: none or stopped give Synced,
            // paused gives Syncing, playing gives Idle.
            when (newState.state) {
                PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.STATE_STOPPED -> {
                    appBus.accept(SyncState.Synced)
                }

                PlaybackStateCompat.STATE_PAUSED -> {
                    appBus.accept(SyncState.Syncing)
                }

                PlaybackStateCompat.STATE_PLAYING -> {
                    //Cancel the sleep timer notification
                    appBus.accept(SyncState.Idle)
                    cancelNotification()
                }
            }

            // NONE means the session was reset, so the queue is emptied and counters and timer are
            // cleared.
            if (newState.state == PlaybackStateCompat.STATE_NONE) {
                playlistCache.clear()
                resetPlayback()
            }

            // Runs last so the watch-time span sees the final state of this callback.
            updatePlaybackState(newState)

        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Refreshes the notification with the current state, so a new title or artwork shows
            // without waiting for a state change.
            mediaController.playbackState?.let { updateNotification(it) }
            // Leaving a video drops RepeatOne to PlayAll: with RepeatOne on video A, moving to
            // video B compares A with B and switches. On the first call lastSong is null, so any
            // current video counts as a change.
            if (lastSong?.uuid != playlistCache.currentVideo?.uuid && playbackModeSetting is LoopState.RepeatOne) {
                playbackModeSetting = LoopState.PlayAll
            }
            lastSong = playlistCache.currentVideo
        }

        //Start and stop foreground based on playing state
        private fun updateNotification(state: PlaybackStateCompat) {

            // Picks one notification for the state, then enters or leaves foreground mode to match
            // it.
            val updatedState = state.state

            //If session not ready, dont update
            val metadata = mediaController.metadata ?: return
            //Build updated notification
            val song = playlistCache.currentVideo

            // Buffering with no title and no description shows the loading notification instead of
            // an empty playback one.
            val couldNotPlaySong = with(metadata.description) {
                (title.isNullOrEmpty()
                        && description.isNullOrEmpty()
                        && updatedState == PlaybackStateCompat.STATE_BUFFERING)
            }

            val notification = when {
                // Only NONE gives no notification, which sends other states to the stop branch
                // below.
                updatedState == PlaybackStateCompat.STATE_NONE -> null
                PlaybackStateCompat.STATE_ERROR == updatedState -> notificationBuilder.buildErrorNotification(song, mediaSession.sessionToken)
                couldNotPlaySong -> notificationBuilder.buildLoadingNotification()
                else -> notificationBuilder.buildPlaybackNotification(song, mediaSession.sessionToken)
            }

            // Active states hold the noisy receiver and Wi-Fi lock; the notification is reposted
            // on each call, but foreground mode is entered only once, tracked by isForeground.
            if (updatedState == PlaybackStateCompat.STATE_PLAYING || updatedState == PlaybackStateCompat.STATE_BUFFERING) {


                becomingNoisyReceiver.register()
                acquireWifiLock()
                //If there is a notification available, start the service in foreground
                if (notification != null) {
                    notificationManager.notify(412, notification)
                    if (!isForeground) {
                        val intent = Intent(applicationContext, this@PlayerService.javaClass)
                        try {
                            // startService can throw IllegalStateException when the app is in the
                            // background on Android O and later; the fallback
                            // startForegroundService is followed at once by startForeground below.
                            startService(intent)
                        } catch (e: IllegalStateException) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(intent)
                            }
                        }

                        startForeground(412, notification)
                        isForeground = true
                    }
                }
            } else {
                // Any inactive state releases the receiver and lock; only NONE leaves foreground
                // and stops the service.
                becomingNoisyReceiver.unregister()
                releaseWifiLock()

                //Playback ended, leave foreground and stop the service
                if (updatedState == PlaybackStateCompat.STATE_NONE) {
                    if (isForeground) {
                        // false keeps the notification while leaving foreground;
                        // stopForegroundNotification below removes it, because NONE produced no
                        // notification.
                        stopForeground(false)
                        isForeground = false
                    }
                    stopSelf()
                    cancelNotification()
                }

                // Paused, stopped or error states keep a visible notification that the user can
                // dismiss, since the service is no longer in foreground.
                if (notification != null) {
                    notificationManager.notify(412, notification)
                } else {
                    stopForegroundNotification()
                }
            }
        }
    }
    //endregion

    //region Notifications
    private lateinit var notificationBuilder: PlayerNotificationBuilder


    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver
    private lateinit var wifiLock: WifiManager.WifiLock
    private lateinit var notificationActionsReceiver: NotificationActionsReceiver

    private inner class NotificationActionsReceiver : BroadcastReceiver() {
        /**
         * Makes register and unregister idempotent, so onCreate and onDestroy can call them
         * without tracking anything else.
         */
        private var registered = false
        fun register(context: Context) {
            if (!registered) {
                val intentFilter = IntentFilter()
                intentFilter.addAction("com.quasabex.tingles.notification.action.retry")
                intentFilter.addAction("com.quasabex.tingles.notification.action.stop")
                intentFilter.addAction("com.quasabex.tingles.notification.action.extend_timer_15")
                intentFilter.addAction("com.quasabex.tingles.notification.action.extend_timer_30")
                intentFilter.addAction("com.quasabex.tingles.notification.action.extend_timer_and_open")

                intentFilter.addAction("com.quasabex.tingles.notification.extend_timer_dismiss")

                try {
                    // The dismiss intent sets the package so that only this app's broadcast matches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On Android 13 and later, RECEIVER_NOT_EXPORTED limits delivery to
                        // broadcasts sent from this app.
                        context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        context.registerReceiver(this, intentFilter)
                    }
                } catch (ignored: Exception) {
                }
                registered = true
            }
        }

        fun unregister(context: Context) {
            if (registered) {
                try {
                    context.unregisterReceiver(this)
                } catch (ignored: Exception) {

                }
                registered = false
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            // Each notification action routes to a service method; unknown actions are ignored.
            when (intent.action) {
                "com.quasabex.tingles.notification.action.retry" -> {
                    resumeOrPlay()
                }

                "com.quasabex.tingles.notification.action.stop" -> {
                    stopPlayback()
                }

                "com.quasabex.tingles.notification.action.extend_timer_15" -> {
                    // Starts a new fifteen-minute timer from now through extendSleepTimer and
                    // resumes playback.
                    extendSleepTimer(15)
                }

                "com.quasabex.tingles.notification.action.extend_timer_30" -> {
                    extendSleepTimer(30)
                }

                "com.quasabex.tingles.notification.action.extend_timer_and_open" -> {
                    extendSleepTimer(30)
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                    // context.
                    startActivity(
                            appNavigator.showMainActivity(playlistCache.currentVideo).apply{
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                }

                "com.quasabex.tingles.notification.extend_timer_dismiss" -> {
                    cancelNotification()
                }
            }
        }

        /**
         * Removes the sleep-timer notification later, even if the user never taps it.
         */
        fun scheduleDismissAlarm(){
            val intent = Intent("com.quasabex.tingles.notification.extend_timer_dismiss")
                    .setPackage(packageName)
            // Request code 0 and an equal intent give the same PendingIntent each time, so a later
            // call replaces the earlier alarm instead of adding another.
            val pendingIntent = PendingIntent.getBroadcast(
                    this@PlayerService,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT)

            // 30 × 60 × 1000 = 1,800,000 ms.
            val timeoutMs = 1800000L //30 minutes
            val systemService = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Wall-clock alarm that wakes the device to deliver the dismiss broadcast.
            systemService.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + timeoutMs,
                    pendingIntent)
        }
    }

    private fun acquireWifiLock() {
        // Repeated PLAYING or BUFFERING updates acquire the lock once, and release is called only
        // while it is held.
        if (!wifiLock.isHeld) {
            wifiLock.acquire()
        }
    }

    private fun releaseWifiLock() {
        if (wifiLock.isHeld) {
            wifiLock.release()
        }
    }
    //endregion

    //region Player
    private lateinit var playerWrapper: QualityLevelSelector
    private lateinit var playbackPreparer: VideoSessionCallback
    private lateinit var mediaMetadataProvider: MediaSessionConnector.MediaMetadataProvider
    private lateinit var mediaSessionConnector: MediaSessionConnector
    /**
     * Start of the current watch span; null while not playing.
     */
    private var lastPlayback: VideoTimeTracking? = null
    /**
     * Incremented through incrementEventCount and reported with PlaybackEnded.
     */
    private var eventCount = 0
    /**
     * Whole seconds watched across spans since the last resetPlayback.
     */
    private var elapsedSeconds = 0L

    private var currentLevel: QualityLevel? = null


    private var sleepRunnable : Runnable? = null

    /**
     * Acts when the timer changes or the current one is a DurationTimer, so setting a duration
     * timer again restarts it. Example: extendSleepTimer(15) posts a runnable 900,000 ms later,
     * replacing any pending one.
     */
    fun setSleepTimer(newSleepTimer: PlaybackTimer, notify: Boolean = true) {
        if(sleepTimer != newSleepTimer
            || sleepTimer is PlaybackTimer.DurationTimer){
            sleepTimer = newSleepTimer

            sleepRunnable?.let{
                handler.removeCallbacks(it)
                sleepRunnable = null
            }

            if(newSleepTimer is PlaybackTimer.DurationTimer){
                // When it fires, it saves progress, pauses, clears the timer and reports the end;
                // in background, with the user's option on, it also posts notification 413 with
                // extend actions.
                val runnable = Runnable {
                    playlistCache.currentVideo?.let {
                        saveProgress(it)
                    }
                    mediaController.transportControls.pause()
                    clearSleepTimer()
                    appBus.accept(AnalyticsEvent.SleepTimerEnded())

                    if(playbackMode == AppState.BACKGROUND && userRepository.isNotificationEnabled(UserRepository.NotificationOption.EXTEND_SLEEP_TIMER)) {
                        val notification = notificationBuilder.buildSleepTimerNotification()
                        notificationManager.notify(413, notification)

                        //Need to dismiss eventually
                        notificationActionsReceiver.scheduleDismissAlarm()
                    }
                }
                sleepRunnable = runnable
                handler.postDelayed(runnable, newSleepTimer.durationMs)
            }
            // clearSleepTimer passes false, so clearing a timer does not send SleepTimerChanged.
            if(notify){
                appBus.accept(AnalyticsEvent.SleepTimerChanged(sleepTimer.describe()))
            }
        }
    }

    private fun extendSleepTimer(minutes: Int){
        // Setting a DurationTimer turns Repeat into PlayAll in the sleepTimer setter. With no next
        // item, switching to RepeatOne first keeps the current video looping until the timer ends.
        if(playbackModeSetting == LoopState.Repeat){
            if (!playlistCache.hasNext()){
                playbackModeSetting = LoopState.RepeatOne
            }
        }

        // For example, 30 minutes become 1,800,000 ms.
        setSleepTimer(PlaybackTimer.DurationTimer(TimeUnit.MINUTES.toMillis(minutes.toLong())))
        // Resumes the player the timer paused.
        player.playWhenReady = true
        cancelNotification()
    }

    fun clearSleepTimer(){
        setSleepTimer(PlaybackTimer.AutoplayNext, false)
    }

    /**
     * Called from saveProgress, on STATE_NONE and when a new analytics session starts.
     */
    fun resetPlayback(){
        eventCount = 0
        elapsedSeconds = 0L

        clearSleepTimer()
    }

    fun incrementEventCount(){
        eventCount++
    }

    fun stopPlayback(){
        appBus.accept(SyncState.Synced)
        // stop(true) also resets the player's position and media, so playing again needs a new
        // prepare, which resumeOrPlay provides.
        player.stop(true)
        mediaSessionConnector.setCustomErrorMessage(null)
        // Makes the connector publish the cleared state to the session now.
        mediaSessionConnector.invalidateMediaSessionPlaybackState()
        cancelNotification()
    }

    /**
     * Values are copied before the async lookup because resetPlayback below zeroes them first.
     * Example: with 3 events and 420 seconds, the event still carries 3 and 420.
     */
    private fun saveProgress(video: VideoData){
        val count = eventCount
        val timer = sleepTimer
        val layout = notificationMode
        val seconds = elapsedSeconds
        // The lookup runs on the io scheduler, so the event is posted to the bus from that thread.
        isLikedAndDownloaded(video.uuid).subscribe { (isLiked, isDownloaded) ->
            appBus.accept(
                    AnalyticsEvent.PlaybackEnded(
                            video,
                            layout,
                            isDownloaded,
                            isLiked,
                            timer.describe(),
                            seconds,
                            count))
        }
        resetPlayback()
    }

    private fun updatePlaybackState(state: PlaybackStateCompat){
        // PLAYING with no open span opens one at the reported position, in seconds: 12,500 ms
        // becomes 12.5. Any later state closes the span and logs it.
        if(state.state == PlaybackStateCompat.STATE_PLAYING && lastPlayback==null){

            val video = playlistCache.currentVideo

            video?.let{
                lastPlayback = VideoTimeTracking(it, SystemClock.elapsedRealtime(), state.position.toDouble()/1000.0)
            }
        } else if(lastPlayback != null){
            recordPlaybackProgress()
            lastPlayback = null
        }
    }

    private fun recordPlaybackProgress(){
        // The local value shadows the field, so the async callback below keeps this span even
        // after the field is replaced.
        val lastPlayback = this.lastPlayback ?: return

        //Track elapsed session time
        val elapsedMs = SystemClock.elapsedRealtime() - lastPlayback.startedViewingAt
        // Truncates to whole seconds: 1,999 ms becomes 1. Under one second returns without
        // restarting the span, so that time is counted on the next call.
        val elapsed = TimeUnit.MILLISECONDS.toSeconds(elapsedMs)
        if (elapsed <= 0) return

        elapsedSeconds += elapsed
        // Minutes as a fraction: 90 seconds adds 1.5.
        appBus.accept(IncrementTrackingPropertyEvent(TrackingProperty.MinutesWatched, elapsed.toDouble()/60))

        //Seek position at the end of this span
        val k = lastPlayback.startTimestamp + elapsed.toDouble()
        val timer = sleepTimer
        val layout = notificationMode

        //Log analytics
        isLikedAndDownloaded(lastPlayback.video.uuid).subscribe { (isLiked, isDownloaded) ->
            appBus.accept(
                    AnalyticsEvent.VideoTimeLogged(
                            lastPlayback.video,
                            layout,
                            isDownloaded,
                            isLiked,
                            timer.describe(),
                            lastPlayback.startTimestamp.roundToLong(),
                            k.roundToLong(),
                            elapsed))
        }

        //Save video progress
        historyStorage.recordPlayback(lastPlayback.video, elapsed.toInt())

        //Increase weekly count if > 5 minutes
        if(elapsedSeconds > TimeUnit.MINUTES.toSeconds(5)
                && DateUtils.currentYear() > 2000) {
            // Once the total passes 300 seconds, every later call records a session again until
            // resetPlayback.
            sleepManager.recordSession()
        }


        //Restart tracking from the current position
        this.lastPlayback = VideoTimeTracking(
                lastPlayback.video,
                SystemClock.elapsedRealtime(),
                player.currentPosition.toDouble() / 1000
        )
    }

    //endregion

    //region Events
    @Subscribe
    fun on(event: AnalyticsEvent){
        // A new analytics session starts with zeroed counters and no sleep timer.
        if (event is AnalyticsEvent.SessionStarted) {
            resetPlayback()
        }
    }
    //endregion

    //region Various utils
    //Switch to the matching quality level, returns true if selected
    private fun selectMatchingLevel(level: QualityLevel): Boolean {

        // Uses QualityLevel equality and applies the first equal level offered.
        for (otherLevel in playerWrapper.getQualityLevels()) {
            if (level == otherLevel) {
                setPlayerLevel(otherLevel)
                return true
            }
        }
        return false
    }

    fun setPlayerLevel(level: QualityLevel) {
        // Choosing a video level while the state reports playing pushes a not-playing state to the
        // relay.
        if (playerState.isPlaying && level !is QualityLevel.AudioOnlyQuality)
            playerState = PlayerState(false)
        currentLevel = level
        playerWrapper.setQualityLevel(level)
    }

    private fun stopForegroundNotification() {
        //Call if notification is not in use
        stopForeground(true)
    }

    fun cancelNotification(){
        // Cancels only the sleep-timer notification (413); the playback notification (412) is
        // handled by updateNotification.
        notificationManager.cancel(413)
    }

    fun observePlaylist(): Observable<NullableVal<VideoData>> {
        return playlistCache.currentVideoRelay
    }


    fun isLikedAndDownloaded(videoUuid: String): Single<Pair<Boolean, Boolean>> {
        // Both lookups run together on the io scheduler; the pair is (isLiked, isDownloaded), and
        // an error from either ends the Single with that error.
        return Single.zip(
                likedVideosRepository.isVideoLiked(videoUuid),
                downloadsRepository.isDownloaded(videoUuid),
                BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { isLiked, isDownloaded ->
                    Pair(isLiked, isDownloaded)
                })
                .subscribeOn(Schedulers.io())
    }

    //endregion
}
