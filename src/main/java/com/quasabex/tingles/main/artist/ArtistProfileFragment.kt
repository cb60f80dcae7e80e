/*
 * Shows an artist profile: a collapsing header with the artist's image, name and preview button
 * sits above a paginated Epoxy list driven by an MvRx view model. The injected controller's
 * callbacks forward retry and shuffle taps to the view model. The pagination scroll listener asks
 * for further pages, and swipe-to-refresh or the retry button reloads the list. Every state change
 * reaches invalidate, which fills the header once the artist has loaded, pushes the items to the
 * controller and renders the loading state. App bar offset changes fade the header views against
 * the toolbar, and a shuffle event starts playback while a dialog covers the load.
 */
package com.quasabex.tingles.main.artist

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.pagination.PaginationState
import com.quasabex.common.ui.pagination.addOnPaginationListener
import com.quasabex.common.ui.widgets.EndlessScrollListener
import com.quasabex.common.ui.widgets.LoadingStateController
import com.quasabex.common.ui.widgets.setPositionTop
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.helpers.GradientHelper
import com.quasabex.tingles.main.generic.setupToolbar
import com.quasabex.tingles.base.events.EventObserver
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.share.BranchLinks
import com.quasabex.tingles.base.share.ShareManager
import com.quasabex.tingles.base.utils.view.autoCleared
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.binding.ArtistProfileBinding
import com.bumptech.glide.request.RequestOptions
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController
import com.quasabex.tingles.main.epoxy.TinglesGenericEpoxyController
import com.quasabex.tingles.main.home.BaseHomeFragment
import com.quasabex.tingles.player.service.PlayerConnection
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import kotlin.math.max
import kotlin.math.min

class ArtistProfileFragment :
        BaseHomeFragment(),
        PaginationState,
        LeadStatusProvider,
        LoadingStateController.Callbacks {

    /**
     * Parcelable so it can travel in a Bundle; the artist may be null, so artistUuid is the only
     * value that is always present.
     */
    @Parcelize
    data class Arguments(val artistUuid: String, val artist: ArtistData?) : Parcelable

    @Inject lateinit var viewModelFactory: ArtistProfileViewModel.ArtistProfileViewModelFactory
    @Inject lateinit var controller: ArtistEpoxyController
    @Inject lateinit var appNavigator: Navigator
    @Inject lateinit var shareUtils: ShareManager
    @Inject lateinit var monetizationRepository: MonetizationRepository
    @Inject lateinit var playerConnection: PlayerConnection

    private var binding: ArtistProfileBinding by autoCleared()

    private var loadingListViewHolder: LoadingStateController by autoCleared()

    private var scrollListener: EndlessScrollListener by autoCleared()

    /**
     * Distance in pixels that the app bar has collapsed: 0 when fully expanded, growing towards
     * totalScrollRange.
     */
    private var verticalOffset = 0f
    /**
     * Mutated so that changing its alpha does not alter other drawables sharing the same constant
     * state.
     */
    private var toolbarBackground: Drawable? = null

    override val leadStatus: Screen.ArtistProfileScreen
        get() = Screen.ArtistProfileScreen

    private val viewModel: ArtistProfileViewModel by fragmentViewModel()

    // Scrolls the list back to the top; returns false when it already is there.
    override fun hasMoreItems(): Boolean {
        // The binding exists only while a view does, so there is nothing to scroll without one.
        if (view == null) return false
        // The app bar is expanded as well, so the collapsed header comes back into view together
        // with the first item.
        return if (binding.baseList.recyclerView.computeVerticalScrollOffset() != 0) {
            binding.baseList.recyclerView.smoothScrollToPosition(0)
            binding.appBarLayout.setExpanded(true, true)
            true
        } else false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance, unlike callbacks, which is assigned in onViewCreated and
        // nulled in cleanUpView.
        controller.screenProvider = this
        controller.paginatedCallbacks = (object : PaginatedGenericEpoxyController.PaginatedCallbacks {
            override fun retry() {
                viewModel.loadNextPage()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ArtistProfileBinding.inflate(inflater, container, false)
        binding.baseList.setPositionTop()
        // Passing this routes the loading view's retry, button and empty-state clicks to the three
        // Callbacks overrides below.
        loadingListViewHolder = LoadingStateController.create(binding.baseList, this)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onRetryClick(view: View) {
        // Passes true, unlike the swipe refresh, which calls refresh with its default argument.
        viewModel.refresh(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be read before updateHeaderAlpha runs, otherwise the first alpha pass skips the
        // toolbar background.
        toolbarBackground = binding.toolbar.background?.mutate()
        ViewCompat.requestApplyInsets(binding.coordinator)
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        // Applies the alphas for the starting offset of 0 before any scroll event arrives.
        updateHeaderAlpha()

        // Five colour stops: two fixed colours, two transparent stops and almost_black at the end.
        binding.artistGradient.background = GradientHelper.createGradient(
                intArrayOf(
                        Color.parseColor("#80CC80FF"),
                        Color.parseColor("#33CC80FF"),
                        Color.TRANSPARENT,
                        Color.TRANSPARENT,
                        ContextCompat.getColor(requireContext(), R.color.almost_black)
                )
        )

        setupToolbar(binding.toolbar)

        binding.baseList.recyclerView.setController(controller)

        // Kept so that invalidate can reset it after page 0 is reloaded.
        scrollListener = binding.baseList.recyclerView.addOnPaginationListener(viewModel)

        binding.baseList.swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.refresh()
            }
        })

        controller.callbacks = (object : TinglesGenericEpoxyController.Callbacks {
            override fun onShuffleClick() {
                viewModel.loadShuffle()
            }

            override fun onVideoClick(video: VideoData) {}
        })

        // Success plays the first video and queues the rest, then closes the dialog. Loading opens
        // a dialog only when none is showing, and any other state, such as a failure, closes it.
        viewModel.profileLiveData.observe(
                viewLifecycleOwner,
                EventObserver { asyncTask ->
                    if (asyncTask is Success) {
                        val videos = asyncTask()
                        playerConnection.playVideo(videos.first(), videos.drop(1))
                        dialog?.cancel()
                    } else if (asyncTask is Loading && dialog == null) {
                        showDialog()
                    } else {
                        dialog?.cancel()
                    }
                }
        )
    }

    /**
     * Detaches the view-bound listeners; the controller lives longer than the view, so its
     * callbacks are cleared here.
     */
    override fun cleanUpView() {
        controller.callbacks = null
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onButtonClick(view: View) {}

    override fun onEmptyActionClick(view: View) {}

    private val offsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBar: AppBarLayout, offset: Int) {
            // AppBarLayout reports offsets from 0 down to minus the scroll range, so negating
            // makes the value grow as the header collapses.
            verticalOffset = -offset.toFloat()
            updateHeaderAlpha()
        }
    }

    private fun updateHeaderAlpha() {
        // The value is the total scroll range in pixels, and the fractions below are taken of it.
        // With a range of 400, the toolbar background fades in between offsets 280 and 400, so an
        // offset of 340 gives an alpha of 127.
        val maxAlpha = binding.appBarLayout.totalScrollRange.toFloat()
        toolbarBackground?.alpha = (255 * interpolateAlpha(maxAlpha, 0.7f, 1f)).toInt()
        binding.toolbarTitle.alpha = interpolateAlpha(maxAlpha, 0.7f, 0.8f)
        // The name fades out over 60–80% of the collapse and the image over 25–80%, so the image
        // starts fading first.
        binding.artistName.alpha = 1f - interpolateAlpha(maxAlpha, 0.6f, 0.8f)
        binding.previewButton.alpha = 1f - interpolateAlpha(maxAlpha, 0.7f, 0.9f)
        binding.artistImage.alpha = 1f - interpolateAlpha(maxAlpha, 0.25f, 0.8f)
    }

    // Maps the scroll offset between the two fractions of the scroll range onto 0..1.
    private fun interpolateAlpha(maxAlpha: Float, minProgress: Float, maxProgress: Float): Float {
        val minAlpha = minProgress * maxAlpha
        val alpha = maxAlpha * maxProgress
        // With a range of 400 and fractions 0.6..0.8, the bounds are 240 and 320; an offset of 280
        // gives 40/80 = 0.5, values below 240 clamp to 0 and values above 320 clamp to 1.
        return max(0f, min(1f, (verticalOffset - minAlpha) / (alpha - minAlpha)))
    }

    override fun invalidate() {
        // The header is filled only when the artist request has succeeded; the list and the
        // loading view are updated on every state.
        withState(viewModel) { state ->
            if (state.artist is Success<*>) {
                val artist = state.artist()!!
                binding.artistName.text = artist.name
                binding.toolbarTitle.text = artist.name

                GlideHelper.withView(binding.root)
                        .load(artist.profileImage)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.artistImage)

                // Shared by the preview button and the artist image: it posts the analytics event
                // and opens the preview, skipping the launch when no context is attached.
                val navigate: (View) -> Unit = {
                    appBus.post(AnalyticsEvent.ArtistPreviewPlayed(artist, leadStatus))
                    context?.run {
                        startActivity(appNavigator.showArtistPreview(artist, true))
                    }
                }

                binding.previewButton.setOnClickListener(FunctionClickListener(navigate))
                binding.artistImage.setOnClickListener(FunctionClickListener(navigate))

                // Sharing runs only while an activity is attached.
                binding.headerImage.setOnClickListener {
                    activity?.let {
                        shareUtils.shareArtist(
                                artist,
                                leadStatus,
                                it,
                                BranchLinks.artistUniversalObject(artist)
                        )
                    }
                }
            }

            controller.setData(state.items, state)

            if (state.loadingState == com.quasabex.common.ui.pagination.LoadingState.SUCCESS) {
                // After a page-0 reload such as a refresh, the pagination listener is reset so it
                // can request later pages again from the start.
                if (state.currentPage == 0) {
                    scrollListener.reset()
                }
            }
            loadingListViewHolder.render(state.loadingState)
        }
    }
}
