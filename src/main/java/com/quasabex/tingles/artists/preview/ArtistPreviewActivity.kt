/*
 * Shows a fullscreen preview of one artist, with playback and a follow button. The artist arrives
 * as a parcelable extra and the discovery source as a string. onCreate reads both extras, binds
 * the views, connects a PlayerConnection and subscribes to its playback stream. It then injects
 * the presenter, which needs the artist, the source and the view bindings, and finally sets up
 * system UI, tap handling and the player's anchor. The lifecycle methods pair up. onStart and
 * onResume start the view holder, resume the presenter and add the chrome fader, while onPause
 * undoes these. On tablets, onPause and onResume also pause and resume playback through the
 * resumePlayback flag. onDestroy cancels the pending hide, disposes the subscription and
 * disconnects the player.
 */
package com.quasabex.tingles.artists.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import tingles.app.generated.databinding.ArtistPreviewBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseActivity
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.ui.ScreenStateOwner
import com.quasabex.tingles.core.repositories.models.Artist
import com.quasabex.tingles.core.tracking.DiscoverySource
import com.quasabex.tingles.core.utils.DisplayUtils
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ElasticDragDismissFrameLayout
import com.quasabex.tingles.core.views.ScreenState
import com.quasabex.tingles.player.service.PlayerConnection
import io.reactivex.disposables.Disposable

/**
 * Activity to display a preview of a given artist, with a button to follow them.
 */

class ArtistPreviewActivity : BaseActivity(), ScreenStateOwner {
    lateinit var presenter: ArtistPreviewPresenter
    lateinit var viewHolder: ArtistPreviewViewHolder

    private lateinit var playerConnection: PlayerConnection
    private var subscription: Disposable? = null
    private lateinit var artist: Artist
    private lateinit var discoverySource: DiscoverySource
    private lateinit var binding: ArtistPreviewBinding
    private lateinit var artistPreviewBindings: ArtistPreviewViewHolder.ArtistPreviewBindings

    /**
     * Handler() binds to the looper of the thread creating the activity, which is normally the
     * main thread.
     */
    private val handler = Handler()
    /**
     * onDestroy removes any pending post of this runnable so it cannot run after the activity is
     * gone.
     */
    private val hideChromeRunnable: Runnable = HideChromeRunnable(this)
    /**
     * Only pauseIfPlaying sets this flag, and resumePlaybackIfPaused clears it, so a resume
     * happens only after this activity paused playback itself.
     */
    private var resumePlayback: Boolean = false
    private lateinit var chromeFader: ElasticDragDismissFrameLayout.WindowColorFader

    override var style: ScreenState = PLAIN_STYLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // The artist is read first because injectDependencies later hands it to the presenter.
        artist = intent.getParcelableExtra(EXTRA_ARTIST)
        // This turns the string written by createIntent (discoverySource.value) back into a
        // DiscoverySource.
        discoverySource = DiscoverySource.fromString(intent.getStringExtra(EXTRA_DISCOVERY_SOURCE))
        super.onCreate(savedInstanceState)

        // setUpViews must run before injectDependencies, because the presenter is built with
        // artistPreviewBindings.
        setUpViews()

        // The player connects straight away so that playbackObservable and the later pause and
        // resume calls have a connection to use.
        playerConnection = PlayerConnection(this).apply {
            connect()
        }

        // Disposed in onDestroy together with the player disconnect.
        subscription = playerConnection.playbackObservable
                .a(ArtistPreviewFunctions.filter)
                .b(ArtistPreviewErrorHandler(this))
                .c(ArtistPreviewStartHandler(this))
                .a(ArtistPreviewSuccessHandler.getInstance())
                .c(ArtistPreviewNextHandler(this))
                .d(ArtistPreviewCompleteHandler(this))

        chromeFader = ElasticDragDismissFrameLayout.WindowColorFader(this)

        injectDependencies(TinglesApplication.applicationComponent)

        hideSystemUi()

        // Setup listener for showing/hiding system UI
        window.decorView.setOnSystemUiVisibilityChangeListener(
                ArtistPreviewVisibilityListener(this))

        // Setup listener for toggling UI visibility on tap
        binding.contentLayout.setOnClickListener(ArtistPreviewClickListener(this))

        // Anchor the bottom of the player depending on the aspect ratio of the frame
        if (ViewCompat.isLaidOut(binding.draggableFrame) && !binding.draggableFrame.isLayoutRequested) {
            // The frame is already measured, so its real size can decide where the player view is
            // anchored.
            val width = binding.draggableFrame.width.toDouble()
            val height = binding.draggableFrame.height.toDouble()
            val params = ConstraintSet()
            params.clone(binding.contentLayout)
            // For example, a 1080×2340 frame gives about 0.46, which is below 9/16 (0.5625), so
            // the player sits 16dp above the follow button. A 1080×1920 frame gives exactly
            // 0.5625, so the player is pinned to the parent's bottom.
            val bannerRatio = width / height
            if (bannerRatio < 9.0 / 16.0) {
                params.connect(R.id.player_view, ConstraintSet.BOTTOM, R.id.follow_button, ConstraintSet.TOP,
                        DisplayUtils.dpToPx(16))
            } else {
                params.connect(R.id.player_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            }
            params.applyTo(binding.contentLayout)
        } else {
            // The frame has not been laid out yet, so its size cannot be used. Anchoring is left
            // to ChromeLayoutListener, which receives later layout changes.
            binding.draggableFrame.addOnLayoutChangeListener(ChromeLayoutListener(this))
        }
    }

    override fun onDestroy() {
        // Removing the pending hide first stops it from running against a destroyed window.
        handler.removeCallbacks(hideChromeRunnable)
        subscription?.dispose()
        playerConnection.disconnect()
        super.onDestroy()
    }

    override fun onPause() {
        presenter.pause()

        viewHolder.stop()

        // Only tablets pause playback here. On other devices this method leaves playback running.
        if (DisplayUtils.isTablet(this)) {
            // Pauses playback if playing and remembers to resume it in onResume.
            pauseIfPlaying()
        }

        // The fader is removed here and added again in onResume, so it is registered only while
        // the activity is resumed.
        binding.draggableFrame.removeListener(chromeFader)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()

        if (DisplayUtils.isTablet(this)) {
            resumePlaybackIfPaused()
        }

        binding.draggableFrame.addListener(chromeFader)
    }

    override fun onStart() {
        super.onStart()
        viewHolder.start()
    }

    /**
     * The activity serves as its own fragment host.
     */
    override fun asFragmentHost(): FragmentActivity = this

    private fun setUpViews() {
        binding = bindLayout(R.layout.activity_artist_preview)

        artistPreviewBindings = ArtistPreviewViewHolder.ArtistPreviewBindings(
                playerView = binding.playerView,
                artistContainer = binding.artistContainer,
                followButton = binding.followButton,
                artistImage = binding.artistImage,
                artistName = binding.artistName,
                progressBar = binding.progressBar)

        setupAppBar(binding.appBar)
    }

    private fun hideSystemUi() {
        val decorView = window.decorView
        // Assigning the value replaces every other visibility flag and leaves only FULLSCREEN set.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /** Pauses the player if it is playing or buffering before playing, and remembers to resume it */
    private fun pauseIfPlaying() {
        if (playerConnection.mediaController != null) {
            val playbackState = playerConnection.playbackState
            if (playbackState != null) {
                // Buffering counts as about to play only when the custom action
                // ACTION_PLAY_WHEN_READY is present. Plain buffering is left untouched.
                val waitingToPlay = playbackState.state == PlaybackStateCompat.STATE_BUFFERING &&
                        playbackState.customActions.any { it.action == "ACTION_PLAY_WHEN_READY" }
                if (waitingToPlay || playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    playerConnection.pause()
                    // The flag is set only when this method really paused playback, so a
                    // user-paused player is not restarted later.
                    resumePlayback = true
                }
            }
        }
    }

    /** Resumes playback if necessary */
    private fun resumePlaybackIfPaused() {
        if (resumePlayback) {
            // The flag is cleared before the controller check. If the controller is gone, this
            // resume is dropped rather than tried again later.
            resumePlayback = false
            if (playerConnection.mediaController != null) {
                playerConnection.resume()
            }
        }
    }

    private fun injectDependencies(appComponent: AppComponent) {
        // The presenter is created here from the artist, the discovery source and the view
        // bindings, so all three must already be set.
        DaggerArtistPreviewComponent
                .builder()
                .appComponent(TinglesApplication.applicationComponent)
                .presenter(ArtistPreviewPresenterImpl(artist, discoverySource, artistPreviewBindings, this))
                .build()
                .inject(this)
    }

    companion object {
        private val PLAIN_STYLE = ScreenState.ChromeStyleDark()

        /** Key to access the extra for the Artist passed to this activity */
        private const val EXTRA_ARTIST = "extra.parcelable.artist"
        private const val EXTRA_DISCOVERY_SOURCE = "extra.string.discoverySource"


        /** Creates and returns a new Intent for this activity */
        fun createIntent(context: Context, artist: Artist, discoverySource: DiscoverySource): Intent {
            return IntentUtils.TinglesIntent(context, ArtistPreviewActivity::class.java).apply {
                putExtra(EXTRA_ARTIST, artist)
                // Only the string value of the discovery source is stored, and onCreate rebuilds
                // the source with DiscoverySource.fromString.
                putExtra(EXTRA_DISCOVERY_SOURCE, discoverySource.value)
                setStyle(PLAIN_STYLE)
            }
        }
    }
}
