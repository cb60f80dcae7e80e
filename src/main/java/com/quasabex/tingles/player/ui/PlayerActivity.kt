/*
 * Hosts video playback: it reads a video and start position from the launching intent, hands them
 * to the presenter, and forwards orientation, picture-in-picture, dialog-dismiss and back-press
 * events to that presenter, while the view model supplies the player view and shows tips. The
 * finishOnStop flag links three callbacks: onUserLeaveHint sets it from the presenter, onResume
 * clears it, and onStop on API 26 and above ends the task while it is still set. inflateLayout
 * must run before injectDependencies, because the list module is built from the holder that
 * inflateLayout creates.
 */
package com.quasabex.tingles.player.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import app.tingles.ui.databinding.ListWithEmptyStateBinding
import com.quasabex.tingles.R
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseSelectActivity
import com.quasabex.tingles.core.base.list.ListViewHolder
import com.quasabex.tingles.core.di.AppComponent
import com.quasabex.tingles.core.di.ListModule
import com.quasabex.tingles.core.style.ScreenStateOwner
import com.quasabex.tingles.core.repositories.models.Tip
import com.quasabex.tingles.core.repositories.models.Video
import com.quasabex.tingles.core.utils.IntentUtils
import com.quasabex.tingles.core.views.ScreenState
import com.quasabex.tingles.main.MainActivity
import com.quasabex.tingles.player.service.PlayerServiceCallback
import com.google.android.exoplayer2.ui.PlayerView
import java.util.concurrent.TimeUnit

class PlayerActivity :
        BaseSelectActivity<PlayerViewModel, PlayerPresenter>(), ScreenStateOwner,
        PlayerServiceCallback, DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        presenter.onDismissed()
    }

    override var screenState: ScreenState = defaultState

    override val playerView: PlayerView get() = this.viewModel.playerView

    companion object {

        /**
         * Shared by screenState and createIntent, so the style on the intent and the activity's
         * initial state are the same dark style.
         */
        private val defaultState: ScreenState = ScreenState.ChromeStyleDark()

        /**
         * Creates an [Intent] to open this [PlayerActivity]
         * @param context The context that this activity is being started from.
         * @param video The [Video] to be played, or null.
         * @param seekPosition The seek position in seconds.
         */
        fun createIntent(
                context: Context,
                video: Video? = null,
                seekPosition: Long = -1
        ): Intent {

            val intent = IntentUtils.TinglesIntent(context, PlayerActivity::class.java)

            intent.putExtra("extra.parcelable.video", video)
            // Seconds are stored as milliseconds: 90 becomes 90000, and the default -1 becomes
            // -1000.
            intent.putExtra("extra.long.seek_position", TimeUnit.SECONDS.toMillis(seekPosition))
            intent.style = defaultState

            return intent
        }
    }

    /**
     * Set in onUserLeaveHint from the presenter's answer, acted on in onStop, and reset in
     * onResume when the user comes back to the screen.
     */
    private var finishOnStop = false
    private lateinit var listViewHolderBinding: ListViewHolder

    /**
     * Handles an incoming [Intent], loading the requested [Video] to the [presenter].
     * @param intent The incoming [Intent] to be handled.
     */
    private fun handleIntent(intent: Intent?) {
        val video: Video? = intent?.getParcelableExtra("extra.parcelable.video")
        // The !! cannot fail here, since a non-null video means the intent was non-null; a missing
        // seek extra falls back to -1.
        if (video != null) presenter.loadVideo(
            video,
            intent!!.getLongExtra("extra.long.seek_position", -1)
        )
        // The extras are removed even when no video was found, and the stripped intent is stored
        // so the activity's kept intent no longer carries the video.
        intent?.removeExtra("extra.parcelable.video")
        intent?.removeExtra("extra.long.seek_position")
        setIntent(intent)
    }

    override fun showTip(tip: Tip) = viewModel.showTip(tip)

    override fun onBackPressed() {
        // Order matters: an open overlay is closed without leaving; only when none is shown does a
        // player at the root of its task open MainActivity with argument 0 before finishing, so
        // the main screen opens in place of an empty task.
        return when {
            presenter.isOverlayShown -> presenter.hideOverlay()
            isTaskRoot -> {
                startActivity(MainActivity.createIntent(this, 0))
                super.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape is passed as true; portrait and an undefined orientation are both passed
        // as false.
        presenter.onOrientationChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is handled before presenter.start(), so a video from the launch intent is
        // already loaded when the presenter starts.
        handleIntent(intent)
        presenter.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent for the running activity goes through the same path and loads its video if
        // it carries one.
        handleIntent(intent)
    }

    override fun onPictureInPictureModeChanged(
            isInPictureInPictureMode: Boolean,
            newConfig: Configuration?
    ) {
        presenter.onPictureInPictureChanged(isInPictureInPictureMode)
    }

    override fun onResume() {
        super.onResume()
        finishOnStop = false
    }

    override fun onStop() {

        // On API 26 and above, finish and remove the task if leaving the activity asked for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 the flag has no effect and the activity stops normally.
            if (finishOnStop) finishAndRemoveTask()
        }

        super.onStop()
    }

    override fun onUserLeaveHint() {
        // The presenter's answer becomes the flag that onStop acts on if the activity is stopped
        // before it resumes again.
        finishOnStop = presenter.shouldEnterPip()
    }

    override fun inflateLayout() {
        val binding = (inflateView(R.layout.list_with_empty_state) as ListWithEmptyStateBinding)
        // injectDependencies passes this holder to ListModule, so this method has to run first or
        // the lateinit access throws.
        listViewHolderBinding = ListViewHolder.create(binding)
    }

    override fun injectDependencies(appComponent: AppComponent) {
        // Builds the player component from the application-wide component, with a ListModule bound
        // to this activity, and injects into this activity.
        DaggerPlayerComponent.builder()
                .appComponent(TinglesApplication.appComponent)
                .listModule(ListModule(listViewHolderBinding, this))
                .build()
                .inject(this)
    }
}
