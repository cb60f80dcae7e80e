/*
 * Lists the user's recently played videos and lets them play the list in shuffled order. The
 * fragment gets its RecentVideosViewModel through the MvRx factory. On each invalidate it passes
 * the state's videos to the injected Epoxy controller and renders the loading state through
 * LoadingStateController. A shuffle tap goes to the view model, and the list it emits is handed to
 * PlayerConnection.
 */
package com.quasabex.tingles.main.home.your_videos.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.layout.BaseLoadingListBinding
import com.quasabex.common.ui.pagination.PaginationState
import com.quasabex.common.ui.widgets.LoadingStateController
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.events.EventObserver
import com.quasabex.tingles.base.utils.view.autoCleared
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.home.BaseHomeFragment
import com.quasabex.tingles.player.service.PlayerConnection
import javax.inject.Inject

class RecentVideosFragment : BaseHomeFragment(), LeadStatusProvider, PaginationState, LoadingStateController.Callbacks {

    companion object {
        fun newInstance() = RecentVideosFragment()
    }

    override val leadStatus get() = Screen.RecentVideosScreen

    @Inject
    lateinit var viewModelFactory: RecentVideosViewModel.RecentVideosViewModelAssistedFactory

    @Inject
    lateinit var controller: RecentVideosEpoxyController

    @Inject
    lateinit var playerConnection: PlayerConnection

    private var binding: BaseLoadingListBinding by autoCleared()

    private var loadingListViewHolder: LoadingStateController by autoCleared()

    // Scrolls the list back to the top; returns true only if it was scrolled
    override fun hasMoreItems(): Boolean {
        // With no view there is no list to scroll, so nothing is consumed.
        view ?: return false
        if (binding.recyclerView.computeVerticalScrollOffset() != 0) {
            binding.recyclerView.smoothScrollToPosition(0)
            return true
        }
        return false
    }

    override val emptyMessage: String
        get() = getString(R.string.recent_videos_empty_title)

    private val viewModel: RecentVideosViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.screenProvider = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseLoadingListBinding.inflate(inflater, container, false)
        // The loading-state widget wraps this binding and reports its clicks back through this
        // fragment's callbacks.
        loadingListViewHolder = LoadingStateController.create(binding, this)

        // Each emitted list starts playback with its first video and queues the rest in order,
        // e.g. [B, A, C] plays B, then A and C.
        viewModel.getVideosLiveData().observe(viewLifecycleOwner, EventObserver { shuffledVideos ->
            playerConnection.playVideo(shuffledVideos.first(), shuffledVideos.drop(1))
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.isEnabled = false
        // A shuffle tap only asks the view model to emit; playback happens in the observer
        // registered in onCreateView.
        controller.callbacks = object : RecentVideosEpoxyController.Callbacks {
            override fun onShuffleClick() {
                viewModel.updateRecentVideos()
            }
        }

        binding.recyclerView.setController(controller)
    }

    override fun invalidate() {
        // The controller only receives non-empty lists, so an empty history keeps any earlier rows
        // and leaves the empty view to the loading state, e.g. EMPTY after zero videos.
        withState(viewModel) { state ->
            if (state.recentVideos.isNotEmpty()) {
                controller.setData(state.recentVideos)
            }
            loadingListViewHolder.render(state.loadingState)
        }
    }

    /**
     * Retry, empty-action and button clicks from the loading view have no effect on this screen.
     */
    override fun onRetryClick(view: View) {
    }

    override fun onEmptyActionClick(view: View) {
    }

    override fun onButtonClick(view: View) {
    }
}
