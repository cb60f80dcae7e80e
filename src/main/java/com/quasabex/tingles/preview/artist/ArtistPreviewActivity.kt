/*
 * Shows a full-screen artist preview with the name, a circular profile image and an optional
 * open-profile button, and streams a DASH audio preview through ExoPlayer. Each MvRx invalidate()
 * rebinds the views and calls startPlayback, which always releases any earlier player before
 * building a new one; onStop releases it again. One main-thread Handler polls progress every 200
 * ms and re-applies fullscreen 2 s after the system bars reappear. Launcher packs Arguments into
 * the intent under the "mvrx:arg" extra.
 */
package com.quasabex.tingles.preview.artist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.N
import android.os.Build.VERSION_CODES.P
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quasabex.common.ui.BaseMvrxActivity
import com.quasabex.common.ui.widgets.ElasticDragDismissFrameLayout
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.R
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.messaging.Toaster
import com.quasabex.tingles.base.notch.NotchProviderFactory
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.preview.artist.binding.ArtistPreviewBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import dev.chrisbanes.insetter.Insetter
import javax.inject.Inject
import kotlin.math.min

class ArtistPreviewActivity : BaseMvrxActivity() {

    @Inject
    lateinit var artistPreviewViewModelFactory: ArtistPreviewViewModel.ArtistPreviewViewModelFactory

    @Inject
    lateinit var appNavigator: Navigator

    /**
     * Attached to the drag-dismiss layout only between onResume and onPause, so it reacts to drags
     * only while the activity is in the foreground.
     */
    private lateinit var chromeFader: ElasticDragDismissFrameLayout.WindowColorFader

    private val viewModel: ArtistPreviewViewModel by viewModel()

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * both runnables run on the UI thread and may touch views.
     */
    private val handler = Handler()

    /**
     * One trace object, started just before prepare in startPlayback and stopped when the player
     * first reports STATE_READY, so it spans from prepare until playback is ready.
     */
    private val startupTrace: Trace = FirebasePerformance.getInstance().newTrace("artist_preview_startup")

    private val immersiveModeRunnable = Runnable {
        applyImmersiveMode()
    }

    private val progressRunnable = Runnable {
        updateProgress()
    }

    private lateinit var binding: ArtistPreviewBinding

    private var player: SimpleExoPlayer? = null

    private val playerListener: Player.EventListener = object : Player.EventListener {
        override fun onLoadingChanged(value: Boolean) {

        }

        override fun onRepeatModeChanged(value: Int) {

        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Idle after prepare means the player failed, so an error toast is shown before
            // closing; ended closes the preview once the clip finishes.
            when (playbackState) {
                Player.STATE_IDLE -> Toaster.show(this@ArtistPreviewActivity, R.string.player_init_error).also { ActivityCompat.finishAfterTransition(this@ArtistPreviewActivity) }
                Player.STATE_BUFFERING -> Unit
                Player.STATE_READY -> startupTrace.stop()
                Player.STATE_ENDED -> ActivityCompat.finishAfterTransition(this@ArtistPreviewActivity)
            }
            // Runs on every state change, which restarts or stops the 200 ms polling to match the
            // new state.
            updateProgress()
        }

        override fun onShuffleModeEnabledChanged(value: Boolean) {
        }

        override fun onPositionDiscontinuity(value: Int) {
        }
    }

    private fun applyImmersiveMode() {
        val decorView = window.decorView
        // Assigning replaces the whole flag set, so any other system UI flags set earlier are
        // cleared.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN

        if (SDK_INT >= P) {
            // Lets content extend into a display cutout along the short edges; earlier releases
            // lack this attribute.
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    private fun startPlayback(previewUri: Uri?) {
        // Releasing first keeps at most one player and one registered listener alive, even when
        // invalidate runs repeatedly.
        releasePlayer()
        val audioAttributes = AudioAttributes.Builder().apply {
            setContentType(C.CONTENT_TYPE_MUSIC)
            setUsage(C.USAGE_MEDIA)
        }.build()
        val trackSelector = DefaultTrackSelector(this)
        player = SimpleExoPlayer.Builder(this).apply {
            setTrackSelector(trackSelector)
        }.build().apply {
            addAnalyticsListener(EventLogger(trackSelector, "ArtistPreviewLogger"))
        }
        // False means the player does not manage audio focus itself.
        player?.setAudioAttributes(audioAttributes, false)
        binding.playerView.player = player

        val newSource = createMediaSource2(previewUri)
        startupTrace.start()
        player?.apply {
            // Resets the position to the start but keeps the player state.
            prepare(newSource, true, false)
            playWhenReady = true
            addListener(playerListener)
        }
    }

    private fun releasePlayer() {
        player?.apply {
            removeListener(playerListener)
            release()
        }
        player = null
        // Redraws the player view now that its player has been released.
        binding.playerView.invalidate()
    }

    private fun updateProgress() {
        val player = player ?: return

        // Values are milliseconds; with a 30,000 ms duration and a 12,345 ms position the bar gets
        // max 30000 and progress 12345, and min keeps the progress from going past the duration.
        binding.progressBar.max = player.duration.toInt()
        val progress = min(player.currentPosition, player.duration).toInt()
        when {
            // The animated overload exists only from API 24; older devices jump straight to the
            // value.
            SDK_INT >= N -> binding.progressBar.setProgress(progress, true)
            else -> binding.progressBar.progress = progress
        }

        // Clearing the pending callback before reposting keeps only one progress update queued.
        handler.removeCallbacks(progressRunnable)
        // Polling continues only while buffering or ready; idle and ended stop it.
        if (player.playbackState != Player.STATE_IDLE) {
            // no idea why idle is 1, buffering is 2, ready is 3, and ended is 4
            if (player.playbackState != Player.STATE_ENDED) {
                handler.postDelayed(progressRunnable, 200)
            }
        }
    }

    /**
     * True attaches a fresh bandwidth meter so the loads it serves feed bandwidth estimates; false
     * gives a plain HTTP factory.
     */
    private fun buildDataSourceFactory(useBandwidthMeter: Boolean): DataSource.Factory {
        return buildHttpDataSourceFactory(if (useBandwidthMeter) DefaultBandwidthMeter() else null)
    }

    /** Returns a [HttpDataSource.Factory].  */
    private fun buildHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(Util.getUserAgent(this, "Tingles"), bandwidthMeter)
    }

    private fun createMediaSource2(url: Uri?): MediaSource {
        // The first factory loads media chunks with bandwidth measurement; the second loads the
        // manifest without it.
        val mediaSourceFactory = DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(buildDataSourceFactory(true)),
                buildDataSourceFactory(false)
        )
        return mediaSourceFactory.createMediaSource(url)
    }

    /**
     * Each call rebuilds the player via startPlayback, so playback restarts from the beginning
     * every time this runs.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            val artist = state.artist

            binding.artistName.text = artist.name
            binding.openProfileButton.setOnClickListener {
                // The preview closes with its transition, then the profile screen opens from the
                // navigator's intent.
                ActivityCompat.finishAfterTransition(this)
                startActivity(appNavigator.showArtistProfile(artist))
            }

            Glide.with(binding.root).load(artist.profileImage).apply(RequestOptions.circleCropTransform()).into(binding.artistImage)

            // Tapping the artist area closes the preview, as tapping the outer container does.
            binding.artistContainer.setOnClickListener { ActivityCompat.finishAfterTransition(this) }

            binding.openProfileButton.visibility = if (state.hideOpenArtistProfileButton) View.GONE else View.VISIBLE

            startPlayback(state.previewUri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        chromeFader = ElasticDragDismissFrameLayout.WindowColorFader(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_artist_preview)

        applyImmersiveMode()

        // re-enter immersive mode a while after the system bars were shown
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN != View.SYSTEM_UI_FLAG_FULLSCREEN) {
                handler.removeCallbacks(immersiveModeRunnable)
                handler.postDelayed(immersiveModeRunnable, 2000)
            }
        }

        binding.container.setOnClickListener { ActivityCompat.finishAfterTransition(this) }

        // On API 28+ the top guideline sits below the cutout's safe inset, or 0 without a cutout;
        // older devices use the notch provider's value.
        Insetter.builder().setOnApplyInsetsListener { _, insets, _ ->
            if (SDK_INT >= P) {
                binding.topInsetGuideline.setGuidelineBegin(insets.displayCutout?.safeInsetTop ?: 0)
            } else {
                binding.topInsetGuideline.setGuidelineBegin(NotchProviderFactory.createProvider(this).getNotchWidth(this))
            }
        }.applyToView(binding.container)

        // Any event emitted by the view model closes the preview, whatever its content.
        viewModel.events.observe(this, Observer { ActivityCompat.finishAfterTransition(this) })
    }

    override fun onPause() {
        super.onPause()
        // Matches the addListener in onResume, so the fader is never registered twice.
        binding.dragDismissLayout.removeListener(chromeFader)
    }

    override fun onResume() {
        super.onResume()
        binding.dragDismissLayout.addListener(chromeFader)
        appBus.post(AnalyticsEvent.ScreenOpened(Screen.ArtistPreviewScreen))
    }

    override fun onStop() {
        // Stops polling before the player is released; updateProgress would also return early once
        // the player is null.
        handler.removeCallbacks(progressRunnable)

        releasePlayer()

        super.onStop()
    }

    /**
     * Parcelable arguments; the artist is written first, then the flag as an int.
     */
    data class Arguments(val artist: ArtistData, val hideOpenArtistProfileButton: Boolean) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(artist, flags)
            // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
            parcel.writeInt(if (hideOpenArtistProfileButton) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel): Arguments {
                // Reads in the same order as writeToParcel; the !! throws if the parcel held a
                // null artist.
                return Arguments(parcel.readParcelable(Arguments::class.java.classLoader)!!, parcel.readInt().let { it != 0 })
            }

            override fun newArray(size: Int): Array<Arguments?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object Launcher {
        /**
         * The third parameter is stored as Arguments.hideOpenArtistProfileButton, so passing true
         * leaves the open-profile button hidden.
         */
        fun createIntent(context: Context, artist: ArtistData, autoPlay: Boolean): Intent {
            val intent = Intent(context, ArtistPreviewActivity::class.java)
            intent.putExtra("mvrx:arg", Arguments(artist, autoPlay))
            return intent
        }
    }
}
