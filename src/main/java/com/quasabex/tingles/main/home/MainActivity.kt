/*
 * Hosts the main tabbed screen. When isAutoPlayEnabled is false it hands off to the welcome
 * screen. Otherwise it inflates the layout, adds the player fragment, wires the bottom navigation
 * and opens the player connection. The selected tab's NavController, kept in currentNavController,
 * is given to the player container and drives artist and playlist navigation from intent extras
 * and deep links. HomeViewModel state redraws the countdown banner through invalidate, and
 * handleIntent runs last in onCreate and again on each onNewIntent.
 */
package com.quasabex.tingles.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.quasabex.common.ui.BaseMvrxActivity
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics2.PlayerView2
import com.quasabex.tingles.base.formatSubscriptionExpirationDescription
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.base.services.DeepLinkResolver
import com.quasabex.tingles.base.services.DeepLinkResolver.LinkResult
import com.quasabex.tingles.base.storage.CacheCleaner
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.artist.navigateToArtist
import com.quasabex.tingles.main.binding.MainActivityBinding
import com.quasabex.tingles.main.home.navigation.setupWithNavController
import com.quasabex.tingles.main.home.review.ReviewDialog
import com.quasabex.tingles.main.player.PlayerFragment
import com.quasabex.tingles.main.playlist.navigateToPlaylist
import com.quasabex.tingles.player.service.PlayerConnection
import com.uber.autodispose.android.lifecycle.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The launcher screen: a nav graph per bottom tab, the player in the MotionLayout above them, the
 * subscription countdown banner and the review dialog.
 */
class MainActivity : BaseMvrxActivity() {

    companion object {
        private const val EXTRA_VIDEO = "extra.video"
        private const val EXTRA_ARTIST = "extra.artist"

        /**
         * video and artist may each be null; a null extra reads back as null in handleIntent and
         * is skipped.
         */
        fun createIntent(context: Context, video: VideoData?, artist: ArtistData?): Intent =
            Intent(context, MainActivity::class.java).apply {
                // If an instance already exists in the task, the two flags together finish the
                // activities above it and deliver this intent to that instance's onNewIntent
                // instead of recreating it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(EXTRA_VIDEO, video)
                putExtra(EXTRA_ARTIST, artist)
            }
    }

    @Inject
    lateinit var abTestManager: AbTestManager
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var deepLinkResolver: DeepLinkResolver
    @Inject
    lateinit var viewModelFactory: HomeViewModel.Factory
    @Inject
    lateinit var cacheCleaner: CacheCleaner
    @Inject
    lateinit var monetizationRepository: MonetizationRepository
    @Inject
    lateinit var playerConnection: PlayerConnection
    @Inject
    lateinit var userRepository: UserRepository

    private lateinit var binding: MainActivityBinding

    private val viewModel: HomeViewModel by viewModel()

    /** The size of the player, which the tab screens follow (BaseHomeFragment). */
    val playerSizeRelay: BehaviorRelay<PlayerView2> = BehaviorRelay.createDefault(PlayerView2.PLAYER_BAR)

    /**
     * Reads the lateinit binding, so it is only usable after onCreate has passed the welcome check
     * and set the content view.
     */
    val motionLayout: MotionLayout get() = binding.motionLayout

    /**
     * Null until setupBottomNavigation runs, and its value may be null too; every use goes through
     * ?., so a navigation request made before then is dropped.
     */
    private var currentNavController: LiveData<NavController>? = null

    /**
     * Lives only in this instance and isn't saved, so a recreated activity shows the banner again
     * while days remain.
     */
    private var bannerDismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A user who has not seen the welcome starts there; this screen stays off the back stack.
        if (!userRepository.isAutoPlayEnabled) {
            startActivity(navigator.showWelcome())
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Runs only on a fresh start, because after recreation the fragment manager restores
        // PlayerFragment itself and adding it again would create a second one. commitNow makes the
        // fragment findable on the next line.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.player_container, PlayerFragment.newInstance())
                .commitNow()
        }
        // Throws if the container holds no PlayerFragment; each size the fragment emits is pushed
        // into playerSizeRelay until autoDispose ends the subscription at the matching lifecycle
        // event.
        val playerFragment = supportFragmentManager.findFragmentById(R.id.player_container) as PlayerFragment
        playerFragment.playerSizeObservable.autoDispose(this).subscribe(playerSizeRelay)
        // Runs before handleIntent so that currentNavController is set when extras or deep links
        // ask for artist or playlist navigation.
        setupBottomNavigation()
        playerConnection.connect()

        // Sets the flag before hiding the container, so later invalidate passes keep the banner
        // gone even while days remain.
        binding.dismissBannerButton.setOnClickListener {
            bannerDismissed = true
            binding.trialCountdownTimerContainer.visibility = View.GONE
        }
        binding.subscriptionBanner.setOnClickListener { startActivity(navigator.showSubscription()) }

        // Each state change (the countdown's days) redraws the banner.
        viewModel.subscribe(this) { postInvalidate() }

        // Only the TopArtists modal is acted on; the review request is recorded before the dialog
        // opens, and the dialog's callback calls setAsmrEnabled(true).
        viewModel.getModalType().observe(this, Observer { modal ->
            if (modal is HomeViewModel.ModalType.TopArtists) {
                userRepository.recordReviewRequest()
                ReviewDialog.showReviewDialog(this, modal.topArtists) { userRepository.setAsmrEnabled(true) }
            }
        })

        // Clears the cache only when the cleaner reports it is needed; success is ignored and
        // failure is only logged.
        if (cacheCleaner.needsLegacyCacheClear()) {
            cacheCleaner.clearAsync().autoDispose(this).subscribe({}, { Logger.error("Cache clear failed", it) })
        }
        handleIntent()
    }

    private fun setupBottomNavigation() {
        binding.bottomNav.inflateMenu(R.menu.bottom_nav)
        currentNavController = binding.bottomNav.setupWithNavController(
            listOf(R.xml.nav_home, R.xml.nav_explore, R.xml.nav_your_videos),
            supportFragmentManager,
            R.id.nav_host_container,
            intent
        )
        // The player sits beside the tab hosts, so it is given the selected tab's controller.
        currentNavController?.observe(this, Observer { controller ->
            Navigation.setViewNavController(findViewById(R.id.player_container), controller)
        })
    }

    /**
     * setIntent comes first so that handleIntent reads this intent's extras rather than those of
     * the intent the activity started with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent()
    }

    /** Opens the video or artist the intent carries, then any deep link it holds. */
    private fun handleIntent() {
        (intent.getParcelableExtra<VideoData>(EXTRA_VIDEO))?.let { playerConnection.playVideo(it) }
        (intent.getParcelableExtra<ArtistData>(EXTRA_ARTIST))?.let { currentNavController?.value?.navigateToArtist(it) }

        // Observed on the main thread because each branch navigates or starts an activity. A null
        // value or any other LinkResult type does nothing, and errors are logged; each
        // handleIntent call starts a new resolution.
        deepLinkResolver.resolve(this) {}
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe({ result ->
                when (val link = result.value) {
                    is LinkResult.ArtistResult -> currentNavController?.value?.navigateToArtist(link.artist)
                    is LinkResult.VideoResult -> playerConnection.playVideo(link.video)
                    is LinkResult.PlaylistResult -> currentNavController?.value?.navigateToPlaylist(link.playlist)
                    is LinkResult.PromoResult -> startActivity(navigator.showPromoCodeRedeemActivity(link.promoCode))
                    else -> Unit
                }
            }, { Logger.error("Deep link failed", it) })
    }

    /**
     * The isFinishing guard covers the welcome redirect, where binding was never set. For example,
     * days 5 and not dismissed shows the banner with text built from 5, while days null hides it
     * and leaves the old text in place.
     */
    override fun invalidate() = if (isFinishing) Unit else withState(viewModel) { state ->
        val days = state.subscriptionExpiresInDays
        binding.trialCountdownTimerContainer.visibility = if (days != null && !bannerDismissed) View.VISIBLE else View.GONE
        days?.let { binding.subscriptionCountdownText.text = resources.formatSubscriptionExpirationDescription(it) }
        Unit
    }

    override fun onSupportNavigateUp(): Boolean = currentNavController?.value?.navigateUp() ?: false

    override fun onBackPressed() {
        // The player gets the first chance, and default back handling runs only when the fragment
        // is missing or does not return true.
        val playerFragment = supportFragmentManager.findFragmentById(R.id.player_container) as? PlayerFragment
        if (playerFragment?.onBackPressed() != true) super.onBackPressed()
    }
}
