/*
 * Runs the video player screen: a motion layout that moves between a collapsed player bar and an
 * expanded full player, a touch overlay that turns taps into control toggles and multi-tap
 * seeking, and dialogs for the sleep timer and loop mode. State flows in from PlayerViewModel
 * through MvRx (invalidate and selectSubscribe), LiveData events that open dialogs, and Rx streams
 * that refresh the timer and loop buttons. Completed transitions drive the host activity's own
 * motion layout progress, the system bars, the orientation lock, keep-screen-on, and the
 * player-size relay that is handed to the player connection together with the orientation relay.
 * Portrait is locked while collapsed or paused; a forced orientation set by the toggle is released
 * by an orientation listener once the device physically reaches it. Most methods read the view
 * binding, so they may only run between onCreateView and onDestroyView.
 */
package com.quasabex.tingles.main.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.BaseMvrxFragment
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Orientation
import com.quasabex.tingles.base.analytics2.PlayerView2
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.preferences.Narrator
import com.quasabex.tingles.base.formatGeneralMin
import com.quasabex.tingles.base.formatGeneralSec
import com.quasabex.tingles.base.formatSleepTimerHourMinLeft
import com.quasabex.tingles.base.formatSleepTimerMinLeft
import com.quasabex.tingles.base.formatSleepTimerTimeLeft
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.base.events.EventObserver
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.share.BranchLinks
import com.quasabex.tingles.base.share.ShareManager
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.persistent.preferences.PlayerPreferences
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.artist.navigateToArtist
import com.quasabex.tingles.main.binding.PlayerFragmentBinding
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.player.service.LoopState
import com.quasabex.tingles.player.service.PlaybackTimer
import com.bumptech.glide.request.RequestOptions
import dev.chrisbanes.insetter.Insetter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Reports Screen.PlayerScreen as its lead status and reuses that value as the source screen when
 * sharing.
 */
class PlayerFragment : BaseMvrxFragment(), LeadStatusProvider {
    private var _binding: PlayerFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override val leadStatus: Screen
        get() = Screen.PlayerScreen

    companion object {

        fun newInstance() = PlayerFragment()

        /**
         * Each pair is a timer length in milliseconds and its label, for example 45 * 60 * 1000 =
         * 2,700,000 ms. The dialog shows the labels in this order and maps the tapped index
         * straight back into this array, so the order here is the order on screen. -1 marks the
         * entry that switches the timer off.
         */
        private val sleepTimerOptions: Array<Pair<Long, Int>> = arrayOf(
            Pair(15 * 60 * 1000L, R.string.player_sleep_timer_15_min),
            Pair(30 * 60 * 1000L, R.string.player_sleep_timer_30_min),
            Pair(45 * 60 * 1000L, R.string.player_sleep_timer_45_min),
            Pair(60 * 60 * 1000L, R.string.player_sleep_timer_1_h),
            Pair(2 * 60 * 60 * 1000L, R.string.player_sleep_timer_2_h),
            Pair(-1L, R.string.player_sleep_timer_off)
        )

        /**
         * Item order matches the loop dialog; the tapped index selects the LoopState to apply.
         */
        private val loopOptions: Array<Pair<LoopState, Int>> = arrayOf(
            Pair(LoopState.PlayAll, R.string.player_loop_option_autoplay_next),
            Pair(LoopState.RepeatOne, R.string.player_loop_option_loop_video),
            Pair(LoopState.Repeat, R.string.player_loop_option_stop_playing)
        )

    }

    @Inject
    lateinit var viewModelFactory: PlayerViewModel.ViewModelFactory

    @Inject
    lateinit var shareUtils: ShareManager

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Created in onAttach, so lockPortrait, toggleOrientation and resetOrientationLock must not
     * run before the fragment is attached.
     */
    private lateinit var orientationEventListener: OrientationEventListener
    private val viewModel: PlayerViewModel by fragmentViewModel()

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; updateSystemUi uses it for the delayed bar hide.
     */
    private val handler = Handler()
    /**
     * Id of the last completed motion state; null until the first transition completes, which
     * therefore always passes the change check.
     */
    private var lastVisibility: Int? = null

    /**
     * Behavior relays replay their latest value, so a view attached later immediately receives the
     * current size and orientation, starting from PLAYER_BAR and PORTRAIT.
     */
    private val playerSizeRelay = BehaviorRelay.createDefault(PlayerView2.PLAYER_BAR)
    private val orientationRelay = BehaviorRelay.createDefault(Orientation.PORTRAIT)
    val playerSizeObservable: Observable<PlayerView2> = playerSizeRelay
    val orientationObservable: Observable<Orientation> = orientationRelay
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the video overlay; while it is
     * set, hiding the controls does not hide the system bars.
     */
    private var isTouchingScreen: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        orientationEventListener = object : OrientationEventListener(context) {

            // Tolerance is strictly under 10 degrees: 85 counts as near 90 (difference 5), but 100
            // does not (difference 10).
            private fun isNear(angle: Int, base: Int) = abs(angle - base) < 10

            override fun onOrientationChanged(angle: Int) {
                // The listener reports ORIENTATION_UNKNOWN when the device lies flat, and that
                // says nothing about which way it is turned.
                if (angle == ORIENTATION_UNKNOWN) return

                // Only the sensor-landscape and sensor-portrait requests set by toggleOrientation
                // count as locks here; the fixed PORTRAIT from lockPortrait is never released by
                // this listener.
                val landscapeLocked = currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                val portraitLocked = currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                val landscape = isNear(angle, 90) || isNear(angle, 270)
                // The 360 check catches readings such as 355 just below a full turn, since angles
                // run from 0 to 359.
                val portrait = isNear(angle, 0) || isNear(angle, 360)

                // Release the lock once the device is turned to the locked orientation
                if (landscapeLocked && landscape || portraitLocked && portrait) {
                    // Handing the choice back to the system lets auto-rotate drive the screen
                    // again. Disabling the listener stops further checks until toggleOrientation
                    // or resetOrientationLock enables it.
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    disable()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once in onCreate with the fragment as lifecycle owner, so these observers
        // outlive individual views. The dialogs use requireContext and not the binding.
        viewModel.eventsLiveData.observe(this, Observer {
            when (it) {
                is PlayerViewModel.PlayerEvent.StartDownloadEvent -> {
                    // Both download dialogs confirm through the same saveVideoToScreen call with
                    // the same screen; only their texts differ, chosen by the event type.
                    MaterialDialog(requireContext()).apply {
                        title(R.string.player_stop_download_dialog_title)
                        message(R.string.player_stop_download_dialog_description)
                        positiveButton(R.string.player_stop_download_dialog_positive_button) {
                            viewModel.saveVideoToScreen(Screen.PlayerScreen)
                        }
                        negativeButton(R.string.general_negative_button)
                        show()
                    }
                }

                is PlayerViewModel.PlayerEvent.DownloadEvent -> {
                    MaterialDialog(requireContext()).apply {
                        title(R.string.player_delete_download_dialog_dialog_title)
                        message(R.string.player_delete_download_dialog_description)
                        positiveButton(R.string.player_delete_download_dialog_positive_button) {
                            viewModel.saveVideoToScreen(Screen.PlayerScreen)
                        }
                        negativeButton(R.string.general_negative_button)
                        show()
                    }
                }
            }
        })
        // This LiveData opens the sleep-timer list; the timer button fires it through
        // emitDismissRequest.
        viewModel.dismissRequestsLiveData.observe(this, Observer {
            MaterialDialog(requireContext()).apply {
                title(R.string.player_sleep_timer_title)
                listItems(items = sleepTimerOptions.map { getString(it.second) }) { _, i, _ ->
                    val time = sleepTimerOptions[i].first

                    // The -1 "off" entry clears playback. Any other entry passes its milliseconds:
                    // the third item, for example, passes 2,700,000.
                    if (time == -1L) {
                        viewModel.clearPlayback()
                    } else {
                        viewModel.seekTo(time)
                    }
                }
                show()
            }
        })

        // Picking an entry only tells the view model the new LoopState; the loop button itself
        // refreshes from getLoopStateStream.
        viewModel.resetRequestsLiveData.observe(this, Observer {
            MaterialDialog(requireContext()).apply {
                title(R.string.player_loop_title)
                listItems(items = loopOptions.map { getString(it.second) }) { _, i, _ ->
                    viewModel.setLoopState(loopOptions[i].first)
                }
                show()
            }
        })

        // Any emission shows the player init error toast; the emitted value is not read.
        viewModel.playRequests.observe(this, Observer {
            Toasts.show(requireContext(), R.string.player_init_error)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PlayerFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Listeners are cleared and the controls and progress bar released while the binding is still
     * set; once _binding is null, every access through binding throws.
     */
    override fun onDestroyView() {
        binding.videoOverlay.setOnTouchListener(null)
        binding.playerControls.setVisibilityListener(null)
        binding.playerControls.release()
        binding.progressBar.releaseController()
        _binding = null
        super.onDestroyView()
    }

    /**
     * These flags keep the layout-behind-bars flags but drop FULLSCREEN and HIDE_NAVIGATION, which
     * hideSystemBars sets, so both bars come back.
     */
    override fun onDestroy() {
        // We want to ensure that when exiting the player, the system bars are shown (status and system bars)
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        super.onDestroy()
    }

    /**
     * Hands the player connection the same relays that observePlayerConnection passes.
     */
    fun attachPlayerView() {
        viewModel.playerConnection.attachView(binding.playerView, playerSizeObservable, orientationObservable)
    }

    /**
     * Attaches the player view and the controls once the player connection is established.
     */
    @SuppressLint("CheckResult")
    fun observePlayerConnection() {
        // distinctUntilChanged lets a repeated true through only once, so view and controls attach
        // on a change to connected and not again for every emission. Called from onViewCreated.
        viewModel.playerConnection.playingRelay
            .distinctUntilChanged()
            .autoDispose(this)
            .subscribe { connected ->
                if (connected) {
                    viewModel.playerConnection.attachView(
                        binding.playerView,
                        playerSizeObservable,
                        orientationObservable
                    )
                    viewModel.playerConnection.attachControls(binding.playerControls)
                }
            }
    }

    /**
     * Insets are requested again and the orientation lock restored each time the screen returns;
     * resetOrientationLock does nothing unless the player is expanded.
     */
    override fun onResume() {
        super.onResume()

        ViewCompat.requestApplyInsets(binding.root)
        resetOrientationLock()
    }

    override fun onPause() {
        // Runs before super so the portrait lock and disabled listener are already in place as the
        // screen leaves the foreground.
        lockPortrait()
        super.onPause()
    }

    /**
     * The listener is disabled first; the fixed PORTRAIT request then holds until
     * resetOrientationLock or toggleOrientation replaces it.
     */
    fun lockPortrait() {
        orientationEventListener.disable()
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * Returns without changes while collapsed. When expanded it refreshes the system bars and
     * clears any requested orientation.
     */
    fun resetOrientationLock() {
        if (isExpanded) {
            updateSystemUi()
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

            if (isOrientationSet && isAutoRotateEnabled()) {
                orientationEventListener.enable()
            }
        }
    }

    /**
     * MvRx calls this on state changes; it rebinds the like and download buttons, the video aspect
     * ratio, the playback config and the seek bar controller. A null isLiked shows the not-liked
     * look.
     */
    override fun invalidate() {
        withState(viewModel) {
            /** Handle Like button */
            if (it.isLiked == true) {
                binding.playerControls.favoriteIcon.setImageResource(R.drawable.ic_heart_full)
                binding.playerControls.favoriteText.setText(R.string.player_liked)
            } else {
                binding.playerControls.favoriteIcon.setImageResource(R.drawable.ic_heart_empty)
                binding.playerControls.favoriteText.setText(R.string.player_like)
            }

            /** Handle download button Display */
            // Download state codes: none or 5 idle, 0, 7 and 2 in progress, 4 failed, 3 downloaded
            when (it.download?.state) {
                // The when has no else branch, so a state code not listed leaves the download
                // views as they were.
                null, 5 -> {
                    binding.playerControls.downloadProgressBar.visibility = View.GONE
                    binding.playerControls.findViewById<ImageView>(R.id.download_failed_icon).visibility =
                        View.GONE
                    binding.playerControls.downloadStateIcon.setImageResource(R.drawable.ic_download_empty)
                    binding.playerControls.downloadStateText.setText(R.string.player_download)
                }
                0, 7, 2 -> {
                    binding.playerControls.downloadProgressBar.visibility = View.VISIBLE
                    binding.playerControls.findViewById<ImageView>(R.id.download_failed_icon).visibility =
                        View.GONE

                    // A positive percentage gives a determinate bar and a label, e.g. 42 shows the
                    // bar at 42 and "42%". Zero or below shows an indeterminate bar labelled "0%".
                    if (it.download!!.percentDone > 0) {
                        binding.playerControls.downloadProgressBar.isIndeterminate = false
                        binding.playerControls.downloadProgressBar.progress = it.download!!.percentDone
                        binding.playerControls.downloadStateText.text =
                            "${it.download!!.percentDone}%"
                    } else {
                        binding.playerControls.downloadStateText.text = "0%"
                        binding.playerControls.downloadProgressBar.isIndeterminate = true
                        binding.playerControls.downloadProgressBar.progress = 0
                        binding.playerControls.downloadProgressBar.forceLayout()
                    }
                    binding.playerControls.downloadStateIcon.setImageResource(R.drawable.ic_download_in_progress)
                }
                4 -> {
                    binding.playerControls.downloadProgressBar.visibility = View.GONE
                    binding.playerControls.findViewById<ImageView>(R.id.download_failed_icon).visibility =
                        View.VISIBLE
                    binding.playerControls.downloadStateIcon.setImageResource(R.drawable.ic_download_empty)
                    binding.playerControls.downloadStateText.setText(R.string.player_download_failed_button)
                }
                3 -> {
                    binding.playerControls.downloadProgressBar.visibility = View.GONE
                    binding.playerControls.findViewById<ImageView>(R.id.download_failed_icon).visibility =
                        View.GONE
                    binding.playerControls.downloadStateIcon.setImageResource(R.drawable.ic_download_successful)
                    binding.playerControls.downloadStateText.setText(R.string.player_downloaded)
                }
            }

            // Update the layout if we should be square
            if (it.video?.playbackConfig?.isSquareRatio == true) {
                (binding.playerView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                    null
            } else {
                (binding.playerView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                    "H,16:9"
            }

            // Becomes null when the state holds no video.
            binding.playerView.playbackConfig = it.video?.playbackConfig

            /** Bind the video seek bar. */
            binding.progressBar.setMediaController(it.mediaController)
        }
    }

    /**
     * Returns true when the press was consumed. Landscape is checked first, so one press leaves
     * landscape and a second press collapses the player.
     */
    fun onBackPressed(): Boolean {
        if (isLandscape) {
            toggleOrientation()
            return true
        }
        if (isExpanded) {
            collapsePlayer()
            return true
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reads the orientation from the incoming configuration, not from the activity's requested
        // orientation.
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE

        applyLayout(isLandscape, false)
        updateSystemUi()
        // Pushed through the relay so the attached player view gets the new orientation.
        orientationRelay.accept(if (isLandscape) Orientation.LANDSCAPE else Orientation.PORTRAIT)
    }

    @Suppress("LongMethod")
    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rewindAnimation.background = SemicircleDrawable(
            ContextCompat.getColor(requireContext(), R.color.silver_alpha_50),
            SemicircleDrawable.Side.RIGHT
        )

        binding.forwardAnimation.background = SemicircleDrawable(
            ContextCompat.getColor(requireContext(), R.color.silver_alpha_50),
            SemicircleDrawable.Side.LEFT
        )

        // API 26 and later get animated icons. rewindBy and seekForward use a safe cast to
        // Animatable, so the static icons on older versions skip the restart without error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.rewindIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_rewind_anim))
            binding.forwardIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_forward_anim))
        } else {
            binding.rewindIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_rewind))
            binding.forwardIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_forward))
        }

        /**
         * Apply the bottom window inset to the controls and to the guideline of the collapsed state.
         */
        Insetter.builder().setOnApplyInsetsListener { _, insets, _ ->
            binding.playerControls.updatePadding(bottom = insets.systemWindowInsetBottom)
            // Only the collapsed constraint set has its guideline moved, so the collapsed bar sits
            // above the bottom inset while the controls take it as padding.
            binding.playerMotionLayout.getConstraintSet(R.id.collapsed).setGuidelineEnd(
                R.id.bottom_inset_guideline,
                insets.systemWindowInsetBottom
            )
        }.applyToView(binding.root)

        // Requested after the listener is installed so the current insets reach it.
        ViewCompat.requestApplyInsets(binding.root)

        binding.playerMotionLayout.setTransitionListener(
            object : MotionLayout.TransitionListener {
                override fun onTransitionChange(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                    // The endpoints 0 and 1 are skipped; onTransitionCompleted sets those on the
                    // activity's layout. The cast means the host activity must be MainActivity, or
                    // this throws.
                    val hasMidTransition = progress != 0F && progress != 1f
                    if (hasMidTransition) {
                        val activity = (this@PlayerFragment.activity as MainActivity)
                        activity.motionLayout.progress = abs(progress)

                        showControls()
                    }
                }

                override fun onTransitionStarted(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int
                ) {
                    // Starting a drag in portrait shows the bars; in landscape they stay as they
                    // are.
                    if (!isLandscape) showSystemBars()
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    // On reaching expanded the activity layout is set to 1; any other end state
                    // sets it to 0, returns to portrait if needed and refreshes the system bars.
                    if (currentId == R.id.expanded) {
                        (this@PlayerFragment.activity as MainActivity).motionLayout.progress = 1f
                        hideControls()
                    } else {
                        (this@PlayerFragment.activity as MainActivity).motionLayout.progress = 0f
                        showControls()
                        if (isLandscape) toggleOrientation()
                        updateSystemUi()
                    }

                    // Size, orientation lock and keep-screen-on change only when the completed
                    // state differs from the previous one. For example, completing expanded twice
                    // in a row acts only the first time.
                    if (lastVisibility == null || lastVisibility != currentId) {
                        lastVisibility = currentId

                        if (currentId == R.id.expanded) {
                            playerSizeRelay.accept(PlayerView2.FULLSCREEN)
                            resetOrientationLock()
                        } else {
                            playerSizeRelay.accept(PlayerView2.PLAYER_BAR)
                            lockPortrait()
                        }
                        // Runs after the state changes, so isExpanded already reflects the new
                        // state.
                        updateKeepScreenOn()
                    }
                }
            }
        )

        // onDown in the listener returns true; otherwise the detector would drop the rest of the
        // gesture and no tap callbacks would fire.
        val gestureListener = GestureDetector(context, TouchGestureListener())

        binding.videoOverlay.setOnTouchListener { _, event ->
            var handled = false
            // The listener can still receive events after the fragment's view is gone; it then
            // reports the event unhandled.
            if (this@PlayerFragment.view != null) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> isTouchingScreen = true
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouchingScreen = false
                }

                val gestureHandled = gestureListener.onTouchEvent(event)
                // Every event goes to the gesture detector, but the motion layout sees it only in
                // portrait, so swiping the player open or closed is off in landscape. The event is
                // handled if either consumer takes it.
                val motionLayoutHandled = if (!isLandscape) binding.playerMotionLayout.onTouchEvent(event) else false

                handled = gestureHandled || motionLayoutHandled
            }
            handled
        }

        binding.playButton.setOnClickListener {
            viewModel.pausePlayback()
        }

        binding.pauseButton.setOnClickListener { viewModel.pausePlayback() }

        binding.artwork.setOnClickListener { viewModel.disconnectPlayer() }

        binding.playerControls.collapseButton.setOnClickListener {
            collapsePlayer()
        }

        binding.playerControls.downloadButton.setOnClickListener { viewModel.handleDownloadClick() }
        binding.playerControls.favoriteButton.setOnClickListener {
            viewModel.likeVideoFromScreen(Screen.PlayerScreen)
        }
        binding.playerControls.timerButton.setOnClickListener { viewModel.emitDismissRequest() }
        binding.playerControls.loopButton.setOnClickListener { viewModel.emitResetRequest() }
        binding.playerControls.toggleOrientation.setOnClickListener { toggleOrientation() }
        binding.playerControls.shareButton.setOnClickListener { shareVideo() }

        // Controls appearing in portrait show the bars. Every other change, including controls
        // appearing in landscape, hides them unless a finger is still on the overlay.
        binding.playerControls.setVisibilityListener(
            object : TinglesPlayerControlView.VisibilityListener {
                override fun onVisibilityChange(visibility: Int) {
                    if (visibility == View.VISIBLE && !isLandscape) {
                        showSystemBars()
                    } else if (!isTouchingScreen) {
                        hideSystemBars()
                    }
                }
            }
        )

        // Results are moved to the main thread before touching views; autoDispose ends the
        // subscription with the scope from scopeProvider.
        val timerDisposable = viewModel.getPlayerStateStream()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider())
        timerDisposable.subscribe(::updateTimerButton)

        val loopDisposable = viewModel.getLoopStateStream()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider())
        loopDisposable.subscribe(::updateLoopButton)

        // Fires only when the video changes; a null video just clears the metadata click listener.
        viewModel.selectSubscribe(PlayerViewState::video) { video ->
            bindVideo(video)
        }

        viewModel.selectSubscribe(PlayerViewState::isPlaying, PlayerViewState::playbackState) { isPlaying, state ->
            updatePlayPauseButtons(isPlaying)

            // While paused and expanded the controls stay up with no timeout; in every other case
            // they hide after 3000 ms.
            if (!isPlaying && isExpanded) {
                disableControlsTimeout()
            } else {
                enableControlsTimeout()
            }

            // Controls appear during the first 3000 ms of playback, but not while buffering, so a
            // new video briefly shows them.
            if (isPlaying && state != null && state.state != PlaybackStateCompat.STATE_BUFFERING && state.position < 3000) {
                showControls()
            }
        }

        // Usage hints for specific user groups
        observeVisibilityForHeadphonesHint()
        // Each call returns at once unless the selected narrator matches the one its hint is for.
        observeVisibilityForDoubleTapHint()

        // Observed with viewLifecycleOwner, so each event from the player connection expands the
        // player only while this view exists.
        viewModel.playerConnection.events.observe(
            viewLifecycleOwner,
            EventObserver {
                expandPlayer()
            }
        )
        observePlayerConnection()
    }

    /**
     * The screen stays on only while a video is playing in the expanded player. This is called
     * from play-state changes and from completed transitions.
     */
    private fun updateKeepScreenOn() {
        withState(viewModel) {
            binding.playerView.keepScreenOn = it.isPlaying && isExpanded
        }
    }

    private fun toggleControls() {
        if (binding.playerControls.isVisible() && binding.playerControls.showTimeoutMs > 0) {
            showControls()
        } else {
            hideControls()
        }
    }

    /** Rewind / Forward */

    private fun rewindBy(consecutiveTaps: Int): Boolean {
        // The skip for this tap and the label for all taps so far differ. Third tap: skip 30 s,
        // label 15 + 15 + 30 = 60 s, shown in minutes. Returns false when the controls refuse the
        // rewind, which makes the tap listener reset its count.
        val duration = skipDurationFor(consecutiveTaps)
        val label = formatSkipLabel(totalSkipMillis(consecutiveTaps))
        return if (binding.playerControls.rewind(duration)) {
            withState(viewModel) {
                if (it.isPlaying) {
                    showControls()
                    hideSystemBars()
                }
            }

            binding.rewindAnimation.visibility = View.VISIBLE
            flashView(binding.rewindAnimation)

            binding.rewindInterval.text = label

            (binding.rewindIcon.drawable as? Animatable)?.stop()
            (binding.rewindIcon.drawable as? Animatable)?.start()

            // Once set, the double-tap hint no longer appears.
            PlayerPreferences.hasUsedDoubleTapToSeek = true
            true
        } else {
            false
        }
    }

    /**
     * Mirrors rewindBy for the right side: same durations, labels, return value and preference
     * flag.
     */
    private fun seekForward(consecutiveTaps: Int): Boolean {
        val duration = skipDurationFor(consecutiveTaps)
        val label = formatSkipLabel(totalSkipMillis(consecutiveTaps))

        return if (binding.playerControls.fastForward(duration)) {
            withState(viewModel) {
                if (it.isPlaying) {
                    showControls()
                    hideSystemBars()
                }
            }

            binding.forwardAnimation.visibility = View.VISIBLE
            flashView(binding.forwardAnimation)

            binding.forwardInterval.text = label

            (binding.forwardIcon.drawable as? Animatable)?.stop()
            (binding.forwardIcon.drawable as? Animatable)?.start()

            PlayerPreferences.hasUsedDoubleTapToSeek = true
            true
        } else {
            false
        }
    }

    /**
     * Splits the overlay width into left 40 %, centre 20 % and right 40 %. For a width of 1000, x
     * below 400 is LEFT, above 600 is RIGHT, and 400 to 600 is CENTER.
     */
    enum class Direction {
        LEFT, CENTER, RIGHT;

        companion object {
            fun resolveDirection(e: MotionEvent, width: Int): Direction {
                val cellWidth = width * 0.4
                return when {
                    e.x < cellWidth -> LEFT
                    e.x > width * 0.6 -> RIGHT
                    else -> CENTER
                }
            }
        }
    }

    /**
     * Keeps tap count, time and direction across gestures for as long as this listener lives;
     * onViewCreated creates a new one with each view.
     */
    inner class TouchGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent) = true

        private var lastTapTime = 0L
        /**
         * Window in milliseconds, measured from the last successful seek and not from the last
         * touch.
         */
        private val doubleTapTimeoutMs = 1000
        /**
         * elapsedRealtime is monotonic, so changes to the wall clock do not affect the window.
         */
        private fun isWithinDoubleTapWindow(): Boolean =
            SystemClock.elapsedRealtime() - lastTapTime <
            doubleTapTimeoutMs

        private var tapCount = 0
        private var lastTapDirection: Direction? = null

        /**
         * The pre-increment gives the first seek a count of 1. A refused seek resets the count and
         * leaves lastTapTime unchanged; a successful one restarts the window. CENTER returns false
         * and keeps the count.
         */
        private fun handleTapDirection(direction: Direction): Boolean = when (direction) {
            Direction.LEFT -> if (!rewindBy(++tapCount)) {
                tapCount = 0
                false
            } else {
                lastTapTime = SystemClock.elapsedRealtime()
                true
            }
            Direction.RIGHT -> if (!seekForward(++tapCount)) {
                tapCount = 0
                false
            } else {
                lastTapTime = SystemClock.elapsedRealtime()
                true
            }
            Direction.CENTER -> false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Reset the tap counter when the tap window has passed or the direction changed.
            val direction = Direction.resolveDirection(e, binding.videoOverlay.width)
            when {
                // A zero lastTapTime means no seek has succeeded yet.
                lastTapTime == 0L -> tapCount = 0
                isWithinDoubleTapWindow().not() -> tapCount = 0
                lastTapDirection != null && direction != lastTapDirection -> tapCount = 0
            }
            // Stored before handling, so even a CENTER double tap becomes the last direction and
            // stops a following single tap on either side from continuing a seek.
            lastTapDirection = direction
            return handleTapDirection(direction)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A further tap within the window in the same direction continues the seek.
            val direction = Direction.resolveDirection(e, binding.videoOverlay.width)
            // Example: after a left double tap, a left tap 600 ms later raises the count to 2,
            // skipping 15 s with a label of 30 s. A right tap in that window is ignored here.
            if (lastTapTime != 0L && isWithinDoubleTapWindow() && (lastTapDirection == null || direction == lastTapDirection)) {
                return handleTapDirection(direction)
            }
            return false
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Fires only once the detector has ruled out a double tap. Expanded: controls toggle
            // unless a seek happened within the last second, so seek taps do not flip them.
            // Collapsed: the player expands. The tap is always reported handled.
            when (isExpanded) {
                true -> {
                    if (!isWithinDoubleTapWindow()) {
                        toggleControls()
                    }
                }
                false -> expandPlayer()
            }
            return true
        }
    }

    private fun updatePlayPauseButtons(isPlaying: Boolean) {
        // INVISIBLE keeps both buttons' space in the layout, so swapping them does not shift
        // anything.
        binding.playButton.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
        binding.pauseButton.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
        updateKeepScreenOn()
    }

    private fun disableControlsTimeout() {
        // A timeout of 0 keeps the controls showing until something changes it again.
        binding.playerControls.showTimeoutMs = 0
        binding.playerControls.show()
    }

    private fun enableControlsTimeout() {
        // 3000 ms is the time the controls stay up before they hide.
        binding.playerControls.showTimeoutMs = 3000
        binding.playerControls.hideAfterTimeout()
    }

    private fun updateLoopButton(loopState: LoopState) {
        when (loopState) {
            LoopState.Repeat -> {
                binding.playerControls.loopStatusIcon.setImageResource(R.drawable.ic_autoplay_off)
                binding.playerControls.loopStatusText.setText(R.string.player_loop_autoplay_disabled)
            }
            is LoopState.PlayAll -> {
                binding.playerControls.loopStatusIcon.setImageResource(R.drawable.ic_autoplay_on)
                binding.playerControls.loopStatusText.setText(R.string.player_loop_autoplay_enabled)
            }
            LoopState.RepeatOne -> {
                binding.playerControls.loopStatusIcon.setImageResource(R.drawable.ic_loop_on)
                binding.playerControls.loopStatusText.setText(R.string.player_loop_enabled)
            }
        }
    }

    /**
     * Only a DurationTimer shows its remaining time; every other PlaybackTimer shows the plain
     * sleep-timer label.
     */
    private fun updateTimerButton(sleepTimer: PlaybackTimer) {
        when (sleepTimer) {
            is PlaybackTimer.DurationTimer -> {
                val timeLeft = sleepTimer.remainingMs
                binding.playerControls.timerIcon.setImageResource(R.drawable.ic_sleep_timer_enabled_full)
                binding.playerControls.timerText.text =
                    resources.formatSleepTimerTimeLeft(formatTimer(timeLeft))
            }
            else -> {
                binding.playerControls.timerIcon.setImageResource(R.drawable.ic_sleep_timer_disabled)
                binding.playerControls.timerText.setText(R.string.player_sleep_timer)
            }
        }
    }

    /**
     * Hours come from integer division and minutes from the rest, rounded up. 5,430,000 ms gives 1
     * h and ceil(30.5) = 31 min. 90,000 ms gives 0 h, so only "2 min". 3,599,001 ms gives 0 h and
     * 60 min, and exactly 3,600,000 gives 1 h 0 min.
     */
    private fun formatTimer(timeInMillis: Long): String {
        val hours = timeInMillis / 3_600_000
        val minutes = ceil((timeInMillis % 3_600_000) / 60_000.toDouble())

        return when (hours > 0) {
            true -> resources.formatSleepTimerHourMinLeft(hours.toInt(), minutes.toInt())
            false -> resources.formatSleepTimerMinLeft(minutes.toInt())
        }
    }

    /**
     * debounce waits until the visibility has been stable for 3 s and take(1) allows at most one
     * hint per view. The counter is raised before the headphone check, so attempts with headphones
     * connected also count towards the limit of 3. debounce runs on a background scheduler, hence
     * the switch to the main thread before the toast.
     */
    private fun observeVisibilityForHeadphonesHint() {
        // Only this user group gets the hint
        if (userRepository.getSelectedNarrator() != Narrator.JANE) return

        // Track cues for when to show the headphones hint
        binding.playerControls.visibilityObserver
            .debounce(3, TimeUnit.SECONDS)
            // Must be hiding
            .filter { it == View.GONE }
            .take(1)
            // Less than 3 hints have been shown
            .filter { PlayerPreferences.headphonesToastCount < 3 }
            .doOnNext { PlayerPreferences.headphonesToastCount += 1 }
            // No headphones connected
            .filter { !hasHeadphones() }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider())
            .subscribe { showHeadphonesHint() }
    }

    /**
     * Unlike the headphones hint, the counter rises only while double-tap seeking is still unused,
     * and every counted attempt shows the toast.
     */
    private fun observeVisibilityForDoubleTapHint() {
        // Only this user group gets the hint
        if (userRepository.getSelectedNarrator() != Narrator.SHAUN) return

        // Track cues for when to show the `double-tap` hint
        binding.playerControls.visibilityObserver
            .debounce(3, TimeUnit.SECONDS)
            // Must be hiding
            .filter { it == View.GONE }
            .take(1)
            // Quick skip hasn't been used yet
            .filter { !PlayerPreferences.hasUsedDoubleTapToSeek }
            // Less than 3 hints have been shown
            .filter { PlayerPreferences.doubleTapToastCount < 3 }
            .doOnNext { PlayerPreferences.doubleTapToastCount += 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider())
            .subscribe { showDoubleTapHint() }
    }

    /**
     * A null video only detaches the metadata click; the title, artist and avatar keep what they
     * last showed.
     */
    private fun bindVideo(videoData: VideoData?) {
        if (videoData == null) {
            binding.playerControls.metadataContainer.setOnClickListener(null)
            return
        }

        binding.titleText.text = videoData.title
        binding.playerControls.title.text = videoData.title
        // A TextView must be selected for marquee ellipsizing to scroll.
        binding.playerControls.title.isSelected = true
        binding.playerControls.artistName.text = videoData.artist.name

        GlideHelper.withView(binding.root)
            .load(videoData.artist.profileImage)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.playerControls.artistAvatar)

        // Collapses first, then posts the analytics event and opens the artist screen through the
        // navigation controller.
        binding.playerControls.metadataContainer.setOnClickListener {
            collapsePlayer()
            appBus.post(
                AnalyticsEvent.ArtistViewed(
                    videoData.artist,
                    Screen.PlayerScreen,
                    videoData.trackingTitle
                )
            )
            findNavController().navigateToArtist(videoData.artist)
        }

        binding.playerControls.setIsVideoPreview(videoData.isLocked)
    }

    private fun applyLayout(isLandscape: Boolean, transition: Boolean) {
        // The collapse button is hidden in landscape, where back press or toggling orientation
        // leaves the layout instead.
        binding.playerControls.collapseButton?.let {
            it.isGone = isLandscape
        }

        val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
        constraintSet.clone(binding.playerControls.constraintLayout)

        // Buffering indicator mode for the current orientation
        binding.playerView.setShowBuffering(if (isLandscape) 0 else 2)

        constraintSet.applyTo(binding.playerControls.constraintLayout)
        binding.playerControls.setLayout(isLandscape)
    }

    private fun showHeadphonesHint() {
        // Does nothing if the fragment is detached, since the toast needs a context.
        if (context != null) {
            Toast(context).apply {
                setView(layoutInflater.inflate(R.layout.toast_headphones, null))
                duration = Toast.LENGTH_LONG
            }.show()
        }
    }

    private fun showDoubleTapHint() {
        if (context != null) {
            Toast(context).apply {
                setView(layoutInflater.inflate(R.layout.toast_double_tap_skip, null))
                duration = Toast.LENGTH_LONG
            }.show()
        }
    }

    /**
     * Shares only when a video is loaded and the fragment has an activity; leadStatus passes
     * PlayerScreen as the source.
     */
    private fun shareVideo() {
        withState(viewModel) { state ->
            if (state.video != null) {
                this.activity?.let {
                    shareUtils.shareVideo(
                        state.video,
                        leadStatus,
                        it,
                        BranchLinks.videoUniversalObject(state.video)
                    )
                }
            }
        }
    }

    private fun showSystemBars() {
        // Keeps the content laid out behind the bars but leaves out the hide flags, so status and
        // navigation bars are visible.
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    /**
     * Reads the binding, so it throws outside the view's lifetime.
     */
    val isExpanded get() = binding.playerMotionLayout.currentState == R.id.expanded

    /**
     * Uses the current configuration, which may still differ from an orientation just requested.
     */
    val isLandscape get() = resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun updateSystemUi() {
        // Cancels any pending delayed hide first, so at most one is ever queued.
        handler.removeCallbacks(hideControlsRunnable)

        if (!isExpanded) {
            showSystemBars()
        } else {
            // Expanded in landscape: bars hide. Expanded in portrait with bars already hidden:
            // they follow the controls' visibility. Otherwise the bars hide 2000 ms later unless
            // another call cancels it first.
            when {
                isLandscape -> hideSystemBars()
                activity?.window?.decorView?.systemUiVisibility?.let { (it and View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN } == true -> if (binding.playerControls.isVisible()) {
                    showSystemBars()
                } else {
                    hideSystemBars()
                }
                else -> handler.postDelayed(hideControlsRunnable, 2000)
            }
        }
    }

    private fun hideSystemBars() {
        // IMMERSIVE, not IMMERSIVE_STICKY, so an edge swipe brings the bars back and clears these
        // flags.
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun showControls() {
        binding.playerControls.hide()
    }

    private fun hideControls() {
        binding.playerControls.show()
    }

    /**
     * Kept as one stored instance because removeCallbacks matches by identity; a new lambda at
     * each call could not be cancelled.
     */
    private val hideControlsRunnable = Runnable {
        hideSystemBars()
    }

    fun expandPlayer() {
        // The layout is taken now: the view, and with it the binding, may be gone when the post runs.
        binding.playerMotionLayout.run {
            post { transitionToEnd() }
        }
    }

    /**
     * The completion callback then shows the bars, resets orientation and sends PLAYER_BAR.
     */
    fun collapsePlayer() {
        binding.playerMotionLayout.transitionToStart()
    }

    private fun flashView(view: View) {
        // Fades from 0 to 1 in 500 ms and then back once, about 1000 ms in total, ending
        // INVISIBLE.
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 500
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = 1
        animation.repeatMode = Animation.REVERSE

        animation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) { view.visibility = View.INVISIBLE }

                override fun onAnimationRepeat(animation: Animation) {}
            }
        )

        view.visibility = View.VISIBLE
        // Clearing first cancels a flash still running, so rapid taps restart it from the start.
        view.clearAnimation()
        view.startAnimation(animation)
    }

    /**
     * False when no activity is attached, since currentOrientation then falls back to UNSPECIFIED.
     */
    private val isOrientationSet: Boolean get() = currentOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    private val currentOrientation: Int
        get() = activity?.requestedOrientation
            ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * The system value 1 means auto-rotate is on; a missing setting reads as 0, i.e. off.
     */
    private fun isAutoRotateEnabled(): Boolean =
        Settings.System.getInt(
            requireContext().contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0
        ) == 1

    fun toggleOrientation() {
        // Landscape now, or a requested sensor-landscape, switches to sensor-portrait; anything
        // else switches to sensor-landscape.
        setOrientation(if (isLandscape || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        // With auto-rotate on, the listener watches for the device reaching the forced orientation
        // and then hands rotation back to the sensor. With it off, the forced orientation stays.
        if (isOrientationSet && isAutoRotateEnabled()) {
            orientationEventListener.enable()
        } else {
            orientationEventListener.disable()
        }
    }

    private fun setOrientation(orientation: Int) {
        activity?.requestedOrientation = orientation
    }

    private fun hasHeadphones(): Boolean {
        val am = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // From API 23 the output devices are scanned for wired, USB or Bluetooth A2DP headsets;
        // older versions can only report a wired headset.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
                it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    it.type == AudioDeviceInfo.TYPE_USB_HEADSET
            }
        } else {
            @Suppress("DEPRECATION")
            am.isWiredHeadsetOn
        }
    }

    private fun totalSkipMillis(consecutiveTaps: Int): Long {
        if (consecutiveTaps == 1) return skipDurationFor(1)
        // Adds up each tap's skip: four taps give 15 + 15 + 30 + 60 = 120 s.
        return (1..consecutiveTaps).sumOf { skipDurationFor(it) }
    }

    private fun skipDurationFor(consecutiveTaps: Int): Long = when (consecutiveTaps) {
        // Taps 1 and 2 skip 15 s, tap 3 skips 30 s, and tap 4 and later skip 1 min each. A count
        // of 0 or below would also give 1 min, but callers pass 1 or more.
        1, 2 -> TimeUnit.SECONDS.toMillis(15L)
        3 -> TimeUnit.SECONDS.toMillis(30L)
        else -> TimeUnit.MINUTES.toMillis(1L)
    }

    /**
     * Below 60,000 ms the label is in seconds; otherwise toMinutes truncates to whole minutes,
     * e.g. five taps total 180,000 ms and show 3 min.
     */
    private fun formatSkipLabel(durationMs: Long): String = if (durationMs < 60_000L) {
        resources.formatGeneralSec(TimeUnit.MILLISECONDS.toSeconds(durationMs).toInt())
    } else {
        resources.formatGeneralMin(TimeUnit.MILLISECONDS.toMinutes(durationMs).toInt())
    }
}
