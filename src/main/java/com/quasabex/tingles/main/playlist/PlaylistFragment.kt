/*
 * Shows a playlist's detail screen: a collapsing app bar header with cover image, title and
 * description above a paginated list drawn by the injected Epoxy controller. invalidate reads the
 * MvRx view model state and pushes it into the header views, the controller and the loading-state
 * holder. The pagination listener, swipe-refresh and retry callbacks send load requests back to
 * the view model. App bar offset changes update scrollOffset, and the header and toolbar alphas
 * are recomputed from it. Shuffle clicks start a view model request, and its observed async result
 * starts playback.
 */
package com.quasabex.tingles.main.playlist

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginationState
import com.quasabex.common.ui.pagination.addOnPaginationListener
import com.quasabex.common.ui.widgets.EndlessScrollListener
import com.quasabex.common.ui.widgets.LoadingStateController
import com.quasabex.common.ui.widgets.setPositionTop
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.helpers.GradientHelper
import com.quasabex.tingles.base.helpers.dpToPx
import com.quasabex.tingles.base.events.EventObserver
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.utils.view.autoCleared
import com.quasabex.tingles.common.glide.GlideHelper
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.generic.setupToolbar
import com.quasabex.tingles.main.databinding.FragmentPlaylistBinding
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController
import com.quasabex.tingles.main.epoxy.TinglesGenericEpoxyController
import com.quasabex.tingles.main.home.BaseHomeFragment
import com.quasabex.tingles.player.service.PlayerConnection
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.android.parcel.Parcelize

class PlaylistFragment : BaseHomeFragment(), PaginationState,
    LeadStatusProvider,
    LoadingStateController.Callbacks {

    @Inject
    lateinit var viewModelFactory: PlaylistViewModel.AssistedFactory

    @Inject
    lateinit var controller: PaginatedGenericEpoxyController

    @Inject
    lateinit var playerConnection: PlayerConnection

    @Inject
    lateinit var monetizationRepository: MonetizationRepository

    private var binding by autoCleared<FragmentPlaylistBinding>()
    private var loadingListViewHolder by autoCleared<LoadingStateController>()
    /**
     * Pixels the app bar has collapsed, always zero or positive; set by offsetListener, which
     * negates verticalOffset (zero when expanded, negative while collapsing).
     */
    private var scrollOffset = 0f
    private var toolbarBackground: Drawable? = null // The Drawable used to colour the Toolbar
    private var scrollListener by autoCleared<EndlessScrollListener>()

    @Parcelize
    data class Arguments(val playlist: PlaylistData) : Parcelable


    private val viewModel: PlaylistViewModel by fragmentViewModel()

    /**
     * Kept as a field so cleanUpView can remove the same instance that onViewCreated registered.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        scrollOffset = -verticalOffset.toFloat()
        updateToolbarAlpha()
    }

    /**
     * The toolbar background and title fade in over the last 30% of the collapse, while the name
     * and description fade out between 60% and 80%; Drawable alpha is an int from 0 to 255, so the
     * fraction is scaled by 255.
     */
    private fun updateToolbarAlpha() {
        val appBarLayout = binding.appBarLayout
        val scrollRange = appBarLayout.totalScrollRange.toFloat()

        toolbarBackground?.alpha = (255 * computeScrollAlpha(scrollRange, 0.7f, 1f)).toInt()
        binding.toolbarTitle.alpha = computeScrollAlpha(scrollRange, 0.7f, 1f)
        binding.playlistName.alpha = 1f - computeScrollAlpha(scrollRange, 0.6f, 0.8f)
        binding.playlistDescription.alpha = 1f - computeScrollAlpha(scrollRange, 0.6f, 0.8f)
        binding.playlistImage.alpha = 1f - computeScrollAlpha(scrollRange, 0.25f, 0.8f)
    }

    /**
     * Linear ramp clamped to 0..1: zero until scrollOffset reaches start*range and one from
     * end*range on; e.g. range 400, start 0.7, end 1 ramps over 280..400, so offset 340 gives
     * (340-280)/120 = 0.5.
     */
    private fun computeScrollAlpha(scrollRange: Float, start: Float, end: Float): Float {
        return max(0f, min(1f, (scrollOffset - (start * scrollRange)) / (end * scrollRange - start * scrollRange)))
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            binding.playlistName.text = state.playlist.title
            binding.toolbarTitle.text = state.playlist.title
            binding.playlistDescription.text = state.playlist.description
            GlideHelper.withView(binding.root).load(state.playlist.coverImage).centerCrop().into(binding.playlistImage)
            // Passes the item list together with the whole state, so the controller sees loading
            // and page information alongside the items.
            controller.setData(state.items, state)
            // A successful load of page 0 (the first load or a refresh) resets the endless scroll
            // listener so its tracking starts again for the reloaded list.
            if (state.loadingState == LoadingState.SUCCESS && state.currentPage == 0) {
                scrollListener.reset()
            }
            loadingListViewHolder.render(state.loadingState)
        }
    }

    override val leadStatus: Screen get() = Screen.PlaylistDetailScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller gets this fragment as its screen provider, which exposes leadStatus.
        controller.screenProvider = this
        // A retry from the list footer asks the view model for the next page again.
        controller.paginatedCallbacks = (object : PaginatedGenericEpoxyController.PaginatedCallbacks {
            override fun retry() {
                viewModel.loadNextPage()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlaylistBinding.inflate(inflater, container, false)

        binding.baseList.setPositionTop(100.dpToPx())
        // Wraps baseList; its empty, retry and button clicks come back to this fragment's
        // Callbacks methods.
        loadingListViewHolder = LoadingStateController.create(binding.baseList, this)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onEmptyActionClick(emptyActionView: View) {

    }

    override fun onRetryClick(retryView: View) {
        // Uses refresh(true), while swipe-refresh below calls refresh() with its default argument.
        viewModel.refresh(true)
    }

    /**
     * Returns true only when the list is scrolled away from the top; in that case it also
     * smooth-scrolls to position 0 and expands the app bar with animation. Returns false when
     * there is no view or the list is already at the top.
     */
    override fun hasMoreItems(): Boolean {
        if(view == null) return false
        return if (binding.baseList.recyclerView.computeVerticalScrollOffset() != 0) {
            binding.baseList.recyclerView.smoothScrollToPosition(0)
            binding.appBarLayout.setExpanded(true, true)
            true
        } else false
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar background is cached before offsetListener is added, because
        // updateToolbarAlpha writes to toolbarBackground.
        super.onViewCreated(view, savedInstanceState)

        // Cache the Toolbar background Drawable
        toolbarBackground = binding.toolbar.background?.mutate()

        // add our toolbar offset listener
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)

        // Create and set our gradient as the background of the gradient View
        binding.gradient.background = GradientHelper.createGradient(
            intArrayOf(
                Color.TRANSPARENT,
                ContextCompat.getColor(requireContext(), R.color.black_alpha_70),
                ContextCompat.getColor(requireContext(), R.color.almost_black)
            )
        )

        setupToolbar(binding.toolbar)

        binding.baseList.recyclerView.setController(controller)
        // Keeps the returned listener so invalidate can reset it after a first-page load.
        scrollListener = binding.baseList.recyclerView.addOnPaginationListener(viewModel)

        binding.baseList.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        controller.callbacks = (object : TinglesGenericEpoxyController.Callbacks {
            override fun onVideoClick(video: VideoData) {

            }


            override fun onShuffleClick() {
                viewModel.shufflePlaylist()
            }
        })

        // On Success the first video plays and the remaining ones are passed as the queue, which
        // means first() needs a non-empty list. On Loading a dialog is shown if none exists;
        // otherwise the existing one is cancelled. Any other result cancels the dialog.
        viewModel.viewState.observe(viewLifecycleOwner, EventObserver { asyncResult ->
            when (asyncResult) {
                is Success -> {
                    playerConnection.playVideo(asyncResult.invoke().first(), asyncResult.invoke().drop(1))
                    dialog?.cancel()
                }

                is Loading -> {
                    if(dialog == null) showDialog() else dialog?.cancel()
                }

                else -> dialog?.cancel()
            }
        })
    }

    override fun cleanUpView() {
        // Unregisters the listener added in onViewCreated so that offset changes no longer reach
        // the auto-cleared binding.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onButtonClick(buttonView: View) {
    }
}
