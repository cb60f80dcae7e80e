/*
 * Hosts the inflated playback control layout and keeps its play, pause, replay, previous, next,
 * rewind and fast-forward buttons, position and duration text and time bar in step with whichever
 * PlayerControl is set as control. Player callbacks, attaching and show drive updatePlayPause,
 * updateNavigation and updateProgress, which read the control's state and update the views only
 * while attached, and, except for progress reporting, only while visible. Clicks, scrubbing and
 * media keys act on the control directly, or hand rewind and fast-forward steps to optional
 * listeners through accept. Visibility is managed by show, hide and a hide deadline in hideAtMs
 * that survives detaching, while progress polling reposts itself every 500 ms until playback is
 * idle or ended.
 */
package com.quasabex.tingles.player.views

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import c.c.a.b_2
import com.quasabex.tingles.R
import com.quasabex.tingles.core.repositories.models.Video
import com.quasabex.tingles.core.utils.DisplayUtils
import com.quasabex.tingles.player.service.PlayerControl
import com.quasabex.tingles.player.service.VideoQuality
import com.google.android.exoplayer2.L
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Util
import e.a.c.f_2
import java.util.Formatter
import java.util.Locale

/** Playback controls for a [PlayerControl]: play/pause, navigation, seeking and progress. */
class PlaybackControlView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), PlayerControl.PlayerListener {

    /**
     * Reassigning the same instance is ignored; any other value, including null, refreshes the
     * controls through updateAll so they reflect the new player at once.
     */
    var control: PlayerControl? = null
        set(value) {
            if (this.control === value) return
            field = value
            updateAll()
        }
    /**
     * Each listener is optional and receives values through accept: the current video after a
     * player change, quality levels, the rewind or fast-forward step in milliseconds, the new
     * visibility, and the position on every progress update.
     */
    var videoListener: f_2<Video>? = null
    var qualityListener: f_2<VideoQuality.Level>? = null
    var rewindListener: f_2<Long>? = null
    var fastForwardListener: f_2<Long>? = null
    var visibilityListener: f_2<Int>? = null
    var progressListener: f_2<Long>? = null

    /**
     * Both steps default to one minute and can be overridden by layout attributes in init; a value
     * of zero or less disables the matching button and media key.
     */
    private var rewindIncrementMs: Long = 60_000
    private var fastForwardIncrementMs: Long = 60_000
    /**
     * Milliseconds before the controls hide after show or an interaction; zero or less turns
     * auto-hide off, see restartHideTimer.
     */
    var showTimeoutMs: Int = 5_000
    private val window = L.b_2()
    private val formatBuilder = StringBuilder()
    /**
     * Writes into formatBuilder, so formatTime must clear the builder before each use or results
     * would pile up.
     */
    private val formatter = Formatter(this.formatBuilder, Locale.getDefault())
    /**
     * Posted with postDelayed and cancelled with removeCallbacks, so each action has to be the
     * same instance every time for cancelling to work.
     */
    private val updateProgressAction = Runnable { updateProgress() }
    private val hideAction = Runnable { hide() }
    private val componentListener = ComponentListener()

    private val durationView: TextView?
    private val positionView: TextView?
    private val timeBar: DefaultTimeBar?
    private val playButton: View?
    private val pauseButton: View?
    private val replayButton: View?
    private val prevButton: View?
    private val nextButton: View?
    private val rewButton: View?
    private val ffwdButton: View?
    val minimizeButton: View?
    val toggleOrientationButton: View?
    val moreButton: View?
    val shareButton: View?

    private val constraintLayout: ConstraintLayout

    /**
     * Absolute uptime in milliseconds at which the controls should hide, kept while detached so
     * onAttachedToWindow can repost or fire the pending hide.
     */
    private var hideAtMs: Long = -9223372036854775807L
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; while false the update methods
     * return early and restartHideTimer only records hideAtMs.
     */
    private var attached: Boolean = false

    /**
     * Set by the listener's b method and cleared in onScrubStop; while set, updateProgress leaves
     * positionView alone so the text written by a is not overwritten.
     */
    private var scrubbing: Boolean = false

    /**
     * Defaults are copied into locals so layout attributes can override them before being written
     * back to the fields; an attribute can also replace the layout resource itself.
     */
    init {

        var controllerLayoutId = R.layout.exo_playback_control_view
        var attrRewindIncrementMs = rewindIncrementMs.toInt()
        var attrFastForwardIncrementMs = fastForwardIncrementMs.toInt()
        var attrShowTimeoutMs = showTimeoutMs

        if (attrs != null) {
            // Styleable indices: 3 rewind increment, 1 fast forward increment, 5 show timeout, 0 layout
            val a = context.theme.obtainStyledAttributes(attrs, b_2.PlayerControlView, 0, 0)
            try {
                attrRewindIncrementMs = a.getInt(3, attrRewindIncrementMs)
                attrFastForwardIncrementMs = a.getInt(1, attrFastForwardIncrementMs)
                attrShowTimeoutMs = a.getInt(5, attrShowTimeoutMs)
                controllerLayoutId = a.getResourceId(0, controllerLayoutId)
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                a.recycle()
            }
        }
        rewindIncrementMs = attrRewindIncrementMs.toLong()
        fastForwardIncrementMs = attrFastForwardIncrementMs.toLong()
        showTimeoutMs = attrShowTimeoutMs

        // Inflates with this view as parent, so every findViewById below searches the inflated
        // tree; buttons missing from a custom layout stay null and are skipped by the null-safe
        // calls, but the time bar and constraint layout must exist.
        LayoutInflater.from(context).inflate(controllerLayoutId, this)
        // Lets a child take focus before this frame, so the button chosen by restoreFocus can hold
        // it.
        this.descendantFocusability = FOCUS_AFTER_DESCENDANTS

        this.constraintLayout = this.findViewById(R.id.constraint_layout)
        this.durationView = this.findViewById(R.id.exo_duration)
        this.positionView = this.findViewById(R.id.exo_position)
        this.timeBar = this.findViewById(R.id.exo_progress)
        this.timeBar!!.a(this.componentListener)
        this.playButton = this.findViewById(R.id.exo_play)
        this.playButton?.setOnClickListener(this.componentListener)
        this.pauseButton = this.findViewById(R.id.exo_pause)
        this.pauseButton?.setOnClickListener(this.componentListener)
        this.replayButton = this.findViewById(R.id.exo_replay)
        this.replayButton?.setOnClickListener(this.componentListener)
        this.prevButton = this.findViewById(R.id.exo_prev)
        this.prevButton?.setOnClickListener(this.componentListener)
        this.nextButton = this.findViewById(R.id.exo_next)
        this.nextButton?.setOnClickListener(this.componentListener)
        this.rewButton = this.findViewById(R.id.exo_rew)
        this.rewButton?.setOnClickListener(this.componentListener)
        this.ffwdButton = this.findViewById(R.id.exo_ffwd)
        this.ffwdButton?.setOnClickListener(this.componentListener)

        this.minimizeButton = this.findViewById(R.id.minimize)
        this.toggleOrientationButton = this.findViewById(R.id.toggle_orientation)
        this.moreButton = this.findViewById(R.id.more)
        this.shareButton = this.findViewById(R.id.share_button)
    }

    /**
     * A new player or item: refresh navigation and progress, report the current video (null when
     * there is no control) and show the controls, which also restarts the hide timer.
     */
    override fun onPlayerChanged() {
        this.updateNavigation()
        this.updateProgress()
        this.videoListener?.accept(this.control?.currentVideo())
        this.show()
    }

    override fun onPlaybackStateChanged() {
        this.updatePlayPause()
        this.updateProgress()
    }

    override fun onQualityLevelChanged(level: VideoQuality.Level) {
        this.qualityListener?.accept(level)
    }

    private fun previous() {
        this.control?.previous()
    }

    private fun next() {
        this.control?.next()
    }

    /**
     * Seeking itself is left to fastForwardListener, which only gets the step; nothing happens
     * when the step is zero or less or no listener is set.
     */
    private fun fastForward() {
        if (this.fastForwardIncrementMs <= 0) {
            return
        }

        this.fastForwardListener?.accept(this.fastForwardIncrementMs)
    }

    private fun rewind() {
        if (this.rewindIncrementMs <= 0) {
            return
        }

        this.rewindListener?.accept(this.rewindIncrementMs)
    }

    /**
     * Key events handled here or consumed by a child also bring the controls back and restart the
     * hide timer.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handled = this.handleKeyEvent(event) || super.dispatchKeyEvent(event)

        if (handled) {
            this.show()
        }

        return handled
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.attached = true

        // -9223372036854775807 marks that no hide is pending
        if (this.hideAtMs != -9223372036854775807L) {
            // Turns the stored absolute deadline back into a delay; if it passed while detached,
            // the controls hide at once.
            val delayMs = this.hideAtMs - SystemClock.uptimeMillis()
            if (delayMs <= 0) {
                this.hide()
            } else {
                this.postDelayed(this.hideAction, delayMs)
            }
        }
        this.updateAll()
    }

    /**
     * Pending polling and hiding are cancelled, but hideAtMs is kept so reattaching resumes the
     * same deadline.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.attached = false
        this.removeCallbacks(this.updateProgressAction)
        this.removeCallbacks(this.hideAction)
    }

    /**
     * Picks the landscape or portrait layout resource for the ConstraintSet and sets the
     * constraint layout's bottom padding to 10 dp in landscape or 0 in portrait, leaving the other
     * sides unchanged.
     */
    fun setLayout(landscape: Boolean) {
        val cs = ConstraintSet()
        if (landscape) {
            cs.a(this.context, R.layout.exo_playback_control_view_landscape)
            val p = DisplayUtils.dpToPx(10)
            this.constraintLayout.setPadding(
                    this.constraintLayout.paddingLeft,
                    this.constraintLayout.paddingTop,
                    this.constraintLayout.paddingRight,
                    p
            )
        }
        else {
            cs.a(this.context, R.layout.exo_playback_control_view)
            this.constraintLayout.setPadding(
                    this.constraintLayout.paddingLeft,
                    this.constraintLayout.paddingTop,
                    this.constraintLayout.paddingRight,
                    0
            )
        }
        cs.a(this.constraintLayout)
    }

    /**
     * Goes through the control setter, so an unchanged instance is ignored and any other one
     * triggers updateAll.
     */
    override fun setPlayerControl(playerControl: PlayerControl?) {
        this.control = playerControl
    }

    private fun updateAll() {
        updatePlayPause()
        updateNavigation()
        updateProgress()
    }

    /**
     * Checks run in order, so with no replay button an ended player falls through to the play or
     * pause case.
     */
    private fun restoreFocus() {
        val playing = this.control?.isPlaying?:false
        // Playback state 4: playback has ended
        if (this.control?.playbackState()
                == 4 && this.replayButton != null) {
            replayButton.requestFocus()
        } else if (!playing && this.playButton != null) {
            playButton.requestFocus()
        } else if (playing && this.pauseButton != null) {
            pauseButton.requestFocus()
        }
    }

    /**
     * Returns early when hidden or detached; show and onAttachedToWindow call updateAll again, so
     * the state is caught up then.
     */
    private fun updatePlayPause() {
        if (!this.isShowing() || !this.attached) {
            return
        }

        val player = this.control
        val playing = player?.isPlaying ?: false
        val hasUrl = player?.canPlay()?:false
        // True when playback has ended; then only the replay button of the three stays visible.
        val isFullPlayer = player?.playbackState() == 4

        // Records whether a button about to be hidden has focus, so focus moves to the visible one
        // instead of being lost.
        var shouldRequestFocus = false
        if (this.replayButton != null) {
            shouldRequestFocus = shouldRequestFocus or (!isFullPlayer && this.replayButton.isFocused)
            if (isFullPlayer) {
                this.replayButton.visibility = View.VISIBLE
            } else {
                this.replayButton.visibility = View.GONE
            }
        }
        if (this.playButton != null) {
            shouldRequestFocus = shouldRequestFocus or ((playing || isFullPlayer) && this.playButton.isFocused)
            if (playing || isFullPlayer) {
                this.playButton.visibility = View.GONE
            } else {
                // Paused and not ended: play is shown, dimmed and disabled if canPlay is false or
                // the control is null.
                this.setButtonEnabled(hasUrl, this.playButton)
            }
        }
        if (this.pauseButton != null) {
            shouldRequestFocus = shouldRequestFocus or ((!playing || isFullPlayer) && this.pauseButton.isFocused)
            if (playing && !isFullPlayer) {
                this.setButtonEnabled(hasUrl, this.pauseButton)
            } else {
                this.pauseButton.visibility = View.GONE
            }
        }
        if (shouldRequestFocus) { this.restoreFocus() }
    }

    /**
     * With no control every flag is false, so all four buttons are dimmed and disabled but
     * visible, and the time bar is disabled.
     */
    private fun updateNavigation() {
        if (!this.isShowing() || !this.attached) {
            return
        }

        val player = this.control
        val enableSeeking = player?.isSeekable() ?: false
        var enablePrevious = player?.hasPrevious() ?: false
        var enableNext = player?.hasNext() ?: false
        this.setButtonEnabled(enablePrevious, this.prevButton)
        this.setButtonEnabled(enableNext, this.nextButton)
        this.setButtonEnabled(this.fastForwardIncrementMs > 0 && enableSeeking, this.ffwdButton)
        this.setButtonEnabled(this.rewindIncrementMs > 0 && enableSeeking, this.rewButton)
        this.timeBar?.isEnabled = enableSeeking
    }

    /**
     * Runs while hidden too, so progressListener keeps receiving positions and polling continues;
     * only the text and time bar updates are skipped.
     */
    private fun updateProgress() {
        if (!this.attached) {
            return
        }

        val player = this.control
        val duration = player?.duration()?: 0L
        val position = player?.currentPosition()?: 0L
        val bufferedPosition = player?.bufferedPosition()?: 0L
        this.progressListener?.accept(position)

        if (!this.isShowing()) {
            this.scheduleUpdateProgress()
            return
        }

        this.durationView?.text = formatTime(duration!!)
        if (!this.scrubbing) {
            this.positionView?.text = formatTime(position!!)
        }
        this.timeBar?.setPosition(position)
        this.timeBar?.setDuration(duration)
        this.timeBar?.setBufferedPosition(bufferedPosition)

        scheduleUpdateProgress()
    }

    /**
     * Clamped at zero: position 20000 with offset 60000 seeks to 0 instead of -40000.
     */
    fun seekBackward(offsetMs: Long) {
        seekTo(maxOf((control?.currentPosition()?:0L) - offsetMs, 0L))
    }

    /**
     * Clamped at the duration: position 100000, offset 60000 and duration 120000 seek to 120000.
     * With no control seekTo does nothing.
     */
    fun seekBy(offsetMs: Long) {
        seekTo(minOf((control?.currentPosition()?:0L) + offsetMs, control?.duration()?:0L))
    }

    private fun seekTo(positionMs: Long) {
        control?.seekTo(positionMs);
    }

    /**
     * The pending hide is cancelled first so at most one hideAction is queued.
     */
    fun restartHideTimer() {
        this.removeCallbacks(this.hideAction)

        if (this.showTimeoutMs > 0) {
            // For example, uptime 10000 and a 5000 ms timeout give hideAtMs 15000.
            this.hideAtMs = SystemClock.uptimeMillis() + this.showTimeoutMs
            if (this.attached) {
                this.postDelayed(this.hideAction, this.showTimeoutMs.toLong())
            }
        } else {
            this.hideAtMs = -9223372036854775807L
        }
    }

    fun isShowing(): Boolean = this.visibility == View.VISIBLE

    /**
     * Visibility is set before updateAll because updatePlayPause and updateNavigation do nothing
     * while hidden; only a hidden-to-visible change notifies the listener and moves focus, but the
     * hide timer restarts on every call.
     */
    fun show() {
        if (!isShowing()) {
            this.visibility = View.VISIBLE
            this.visibilityListener?.accept(this.visibility)
            this.updateAll()
            this.restoreFocus()
        }

        this.restartHideTimer()
    }

    /**
     * Removing the pending action first keeps a single polling chain even though updateProgress is
     * called from several places.
     */
    private fun scheduleUpdateProgress() {
        this.removeCallbacks(this.updateProgressAction)
        // No progress updates while idle (1) or ended (4)
        val playbackState = this.control?.playbackState()?: 1;
        if (playbackState != 1 && playbackState != 4) {
            val delayMs: Long;
            delayMs = 500L
            this.postDelayed(this.updateProgressAction, delayMs)
        }
    }

    /**
     * Rounds to the nearest second: 3599600 ms gives (3599600 + 500) / 1000 = 3600 s, shown as
     * 1:00:00; 59400 ms gives 59 s, shown as 00:59. The sentinel value is shown as 00:00.
     */
    private fun formatTime(timeMs: Long): String {
        val totalSeconds = ((if (timeMs == -9223372036854775807L) 0L else timeMs) + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        this.formatBuilder.setLength(0)
        return if (hours > 0) this.formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() else this.formatter.format("%02d:%02d", minutes, seconds).toString()
    }

    /**
     * Clears hideAtMs so a later attach does not schedule a stale hide; calling it while already
     * hidden does nothing.
     */
    fun hide() {
        if (this.isShowing()) {
            this.visibility = View.GONE
            this.visibilityListener?.accept(this.visibility)
            this.removeCallbacks(this.hideAction)
            this.hideAtMs = -9223372036854775807L
        }
    }

    /**
     * Disabled buttons stay visible at 30% opacity; this also makes visible any button that
     * updatePlayPause had set to GONE.
     */
    private fun setButtonEnabled(enabled: Boolean, view: View?) {
        view ?: return
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.3f
        view.visibility = View.VISIBLE
    }

    /**
     * Once a control is set, returns true for every one of these media keys, even on key up or
     * when the step is disabled, so they are consumed and the controls shown; other keys or a null
     * control return false.
     */
    fun handleKeyEvent(event: KeyEvent): Boolean {
        val control = this.control
        if (control == null || !isMediaKeyCode(event.keyCode)) {
            return false
        }

        val keyCode = event.keyCode
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                // Toggles from isPlaying as read at the moment of the press.
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> control.setPlayWhenReady(!control.isPlaying)
                KeyEvent.KEYCODE_MEDIA_PLAY -> control.setPlayWhenReady(true)
                KeyEvent.KEYCODE_MEDIA_PAUSE -> control.setPlayWhenReady(false)
                KeyEvent.KEYCODE_MEDIA_NEXT -> this.next()
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> this.previous()
                KeyEvent.KEYCODE_MEDIA_REWIND -> this.rewind()
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> this.fastForward()
            }
        }

        this.show()
        return true
    }

    /**
     * Set in init as the click listener of each button found, and passed to the time bar.
     */
    private inner class ComponentListener : TimeBar.OnScrubListener, View.OnClickListener {

        /**
         * Formats the given position with Util.getStringForTime into the shared formatBuilder and
         * shows it as the position text.
         */
        override fun a(timeBar: TimeBar?, position: Long) {
            this@PlaybackControlView.positionView?.text = Util.getStringForTime(this@PlaybackControlView.formatBuilder, formatter, position)
        }

        /**
         * Cancels the pending hide and marks scrubbing, so the controls stay up and updateProgress
         * stops writing the position text; onScrubStop undoes both.
         */
        override fun b(timeBar: TimeBar?, position: Long) {
            this@PlaybackControlView.removeCallbacks(this@PlaybackControlView.hideAction)
            this@PlaybackControlView.scrubbing = true
        }

        /**
         * A cancelled scrub or missing control leaves playback where it was; either way the hide
         * timer restarts.
         */
        override fun onScrubStop(timeBar: TimeBar?, position: Long, canceled: Boolean) {
            this@PlaybackControlView.scrubbing = false
            if (!canceled && this@PlaybackControlView.control != null) {
                this@PlaybackControlView.seekTo(position);
            }
            this@PlaybackControlView.restartHideTimer()
        }

        /**
         * Clicks with no control do nothing but still restart the hide timer; rewind and fast
         * forward only notify their listeners.
         */
        override fun onClick(view: View) {
            val control = this@PlaybackControlView.control
            if (control != null) {
                when {
                    view == this@PlaybackControlView.nextButton -> this@PlaybackControlView.next()
                    view == this@PlaybackControlView.prevButton -> this@PlaybackControlView.previous()
                    view == this@PlaybackControlView.ffwdButton -> this@PlaybackControlView.fastForward()
                    view == this@PlaybackControlView.rewButton -> this@PlaybackControlView.rewind()
                    view == this@PlaybackControlView.playButton -> this@PlaybackControlView.control?.setPlayWhenReady(true)
                    view == this@PlaybackControlView.pauseButton -> this@PlaybackControlView.control?.setPlayWhenReady(false)
                    view == this@PlaybackControlView.replayButton -> this@PlaybackControlView.control?.replay()
                }
            }
            this@PlaybackControlView.restartHideTimer()
        }
    }

    companion object MediaKeys {
        private const val updateIntervalMs = 1000
        /**
         * Accepts exactly the seven media keys that handleKeyEvent acts on; any other key goes to
         * normal dispatch.
         */
        private fun isMediaKeyCode(keyCode: Int): Boolean {
            return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS
        }
    }
}
