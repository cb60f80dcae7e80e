/*
 * Wraps ExoPlayer's PlayerControlView around its own inflated layout: play/pause go to the Player
 * through a ControlDispatcher, and previous/next go to a media session's transport controls.
 * Previous/next do nothing until setPlayer(player, mediaController) has stored a controller. Every
 * visibility change passes through one private setter, which notifies both the optional listener
 * and the relay behind visibilityObserver. A posted Runnable hides the controls after
 * showTimeoutMs, and release clears that pending hide, the player and the controller.
 */
package com.quasabex.tingles.main.player

import android.content.Context
import android.support.v4.media.session.MediaControllerCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.jakewharton.rxrelay2.PublishRelay
import com.quasabex.tingles.main.R
import com.quasabex.tingles.player.views.PlayerControls
import io.reactivex.Observable

/**
 * The player's control overlay: play/pause, previous/next through the media session, seeking by
 * an offset, and showing/hiding with a timeout. Subclasses look up their own views in initViews
 * and lay them out in setLayout.
 */
abstract class TinglesPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerControlView(context, attrs, defStyleAttr), PlayerControls {

    interface VisibilityListener {
        fun onVisibilityChange(visibility: Int)
    }

    private var visibilityListener: VisibilityListener? = null
    private val visibilityRelay = PublishRelay.create<Int>()
    private var mediaController: MediaControllerCompat? = null
    /**
     * Starts as DefaultControlDispatcher and is replaced in setControlDispatcher; this class's own
     * play/pause and seeks dispatch through it directly.
     */
    private var controlDispatcher: ControlDispatcher = DefaultControlDispatcher()
    private var playbackPreparer: PlaybackPreparer? = null
    /**
     * One shared instance, so removeCallbacks can find and cancel the auto-hide that
     * hideAfterTimeout posted.
     */
    private val hideAction = Runnable { hide() }

    /** A timeout of 0 or less keeps the controls shown until hide is called. */
    var showTimeoutMs: Int = 3000

    /** Every change of the controls' visibility (View.VISIBLE or View.GONE). */
    val visibilityObserver: Observable<Int> = visibilityRelay

    /**
     * Assigned in init before initViews runs, so subclasses can already use it there.
     */
    lateinit var collapseButton: View

    init {
        LayoutInflater.from(context).inflate(R.layout.simplified_playback_control_view, this)
        collapseButton = findViewById(R.id.collapse_button)
        findViewById<View>(R.id.exo_play).setOnClickListener { setPlayWhenReady(true) }
        findViewById<View>(R.id.exo_pause).setOnClickListener { setPlayWhenReady(false) }
        findViewById<View>(R.id.exo_prev).setOnClickListener { mediaController?.transportControls?.skipToPrevious() }
        findViewById<View>(R.id.exo_next).setOnClickListener { mediaController?.transportControls?.skipToNext() }
        // Called from this base init, so a subclass's own property initializers have not run yet
        // when its initViews executes.
        initViews()
    }

    abstract fun initViews()

    abstract fun setLayout(isLandscape: Boolean)

    override fun setPlayer(player: Player, mediaController: MediaControllerCompat) {
        setPlayer(player)
        this.mediaController = mediaController
    }

    /**
     * Hands the dispatcher to the base view and keeps a copy, so the base controls and this
     * class's play/pause and seeks use the same one.
     */
    override fun setControlDispatcher(controlDispatcher: ControlDispatcher) {
        super.setControlDispatcher(controlDispatcher)
        this.controlDispatcher = controlDispatcher
    }

    override fun setPlaybackPreparer(preparer: PlaybackPreparer) {
        super.setPlaybackPreparer(preparer)
        playbackPreparer = preparer
    }

    private fun setPlayWhenReady(playWhenReady: Boolean) {
        val player = player ?: return
        // An idle player has nothing prepared, so pressing play first asks the preparer, if one is
        // set, to prepare playback.
        if (playWhenReady && player.playbackState == Player.STATE_IDLE) playbackPreparer?.preparePlayback()
        controlDispatcher.dispatchSetPlayWhenReady(player, playWhenReady)
    }

    /** Seeks back by durationMs (not before 0); false when there is nothing to seek. */
    fun rewind(durationMs: Long): Boolean = seekBy(-durationMs)

    /** Seeks forward by durationMs (not past the end); false when there is nothing to seek. */
    fun fastForward(durationMs: Long): Boolean = seekBy(durationMs)

    private fun seekBy(offsetMs: Long): Boolean {
        val player = player ?: return false
        // While the player is idle, or its duration is unknown or zero, nothing is seeked and the
        // result is false.
        if (player.playbackState == Player.STATE_IDLE || player.duration <= 0) return false
        // The target is clamped to the media: at position 2000, rewind(5000) gives -3000, which is
        // coerced to 0; a fast-forward near the end lands on duration.
        val position = (player.currentPosition + offsetMs).coerceIn(0, player.duration)
        return controlDispatcher.dispatchSeekTo(player, player.currentWindowIndex, position)
    }

    fun setIsVideoPreview(isPreview: Boolean) {
        findViewById<View>(R.id.preview_label).visibility = if (isPreview) View.VISIBLE else View.GONE
    }

    fun setVisibilityListener(listener: VisibilityListener?) {
        visibilityListener = listener
    }

    fun isVisible(): Boolean = visibility == View.VISIBLE

    fun show() {
        setControlsVisibility(View.VISIBLE)
        hideAfterTimeout()
    }

    fun hide() {
        removeCallbacks(hideAction)
        setControlsVisibility(View.GONE)
    }

    fun hideAfterTimeout() {
        removeCallbacks(hideAction)
        // Any earlier pending hide is dropped first, so the countdown restarts; a new hide is
        // scheduled only for a positive timeout while the view is shown.
        if (showTimeoutMs > 0 && isVisible()) postDelayed(hideAction, showTimeoutMs.toLong())
    }

    private fun setControlsVisibility(visibility: Int) {
        // Setting the same visibility again notifies nobody, so the listener and
        // visibilityObserver see only real changes.
        if (this.visibility == visibility) return
        this.visibility = visibility
        visibilityListener?.onVisibilityChange(visibility)
        visibilityRelay.accept(visibility)
    }

    fun release() {
        // Drops the pending hide so it cannot run after release.
        removeCallbacks(hideAction)
        setPlayer(null)
        mediaController = null
    }
}
