/*
 * Hosts the liked-videos list. It feeds state from an MvRx view model into
 * LikedVideosEpoxyController and renders the loading state in a shared loading-list layout. It
 * wires the controller's callbacks to sharing, unliking and reloading, and plays a list of videos
 * delivered as a one-time event. It also acts as the controller's LeadStatusProvider, which it
 * assigns in onCreate before the view exists. An adapter observer registered with the view keeps
 * the list scrolled to the top when rows are inserted at the start.
 */
package com.quasabex.tingles.main.home.your_videos.liked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.layout.BaseLoadingListBinding
import com.quasabex.common.ui.widgets.LoadingStateController
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.base.events.EventObserver
import com.quasabex.tingles.base.share.BranchLinks
import com.quasabex.tingles.base.share.ShareManager
import com.quasabex.tingles.base.utils.rx.attachToLifecycle
import com.quasabex.tingles.base.utils.view.autoCleared
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.home.BaseHomeFragment
import com.quasabex.tingles.player.service.PlayerConnection
import javax.inject.Inject

class LikedVideosFragment : BaseHomeFragment(), LoadingStateController.Callbacks, LeadStatusProvider {

    @Inject
    lateinit var viewModelFactory: LikedVideosViewModel.ViewModelFactory

    @Inject
    lateinit var controller: LikedVideosEpoxyController

    @Inject
    lateinit var playerConnection: PlayerConnection

    @Inject
    lateinit var shareUtils: ShareManager

    private var binding: BaseLoadingListBinding by autoCleared()
    private var loadingListViewHolder: LoadingStateController by autoCleared()

    private val viewModel: LikedVideosViewModel by fragmentViewModel()

    /**
     * Inserting at position 0 (for example, on the first data set) would otherwise leave the list
     * scrolled below the new top rows.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun invalidate() = withState(viewModel) {
        // An empty list never reaches setData, so the controller keeps the models it last built,
        // while the loading state is still rendered.
        if (it.likedVideos.isNotEmpty()) {
            controller.setData(it.likedVideos)
        }

        loadingListViewHolder.render(it.loadingState)
    }

    companion object {

        fun newInstance() = LikedVideosFragment()
    }

    override val leadStatus: Screen.LikedVideosScreen
        get() = Screen.LikedVideosScreen

    override val emptyMessage: String get() = getString(R.string.liked_videos_empty_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned here rather than in onViewCreated because the controller's click handlers and
        // analytics read it.
        controller.screenProvider = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseLoadingListBinding.inflate(inflater, container, false)
        loadingListViewHolder = LoadingStateController.create(binding, this)

        // Play the shuffled liked videos, starting with the first one
        viewModel.getLikedVideosLiveData().observe(viewLifecycleOwner, EventObserver { shuffledVideos: List<VideoData> ->
            playerConnection.playVideo(shuffledVideos.first(), shuffledVideos.drop(1))
        })

        return binding.root
    }

    /**
     * If the list is scrolled, this smooth-scrolls it to the top and reports true. It reports
     * false when the list is already at the top or there is no view, since the binding is only
     * touched while a view exists.
     */
    override fun hasMoreItems(): Boolean {
        when {
            view == null -> return false
            binding.recyclerView.computeVerticalScrollOffset() != 0 -> {
                binding.recyclerView.smoothScrollToPosition(0)
                return true
            }
            else -> return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disable swipe refreshing
        binding.swipeRefreshLayout.isEnabled = false

        controller.callbacks = object : LikedVideosEpoxyController.Callbacks {
            override fun onShuffleClicked() {
                viewModel.loadLikedVideos()
            }

            override fun onVideoClicked(videoItem: VideoData) {
                activity?.apply {
                    shareUtils.shareVideo(videoItem, leadStatus, this, BranchLinks.videoUniversalObject(videoItem))
                }
            }

            override fun onVideoRemoveClicked(videoItem: VideoData) {
                // The toast shows only once the unlike emits; requireContext() throws if the
                // fragment is detached by then.
                viewModel.unlikeVideo(videoItem)
                    .subscribe {
                        Toasts.Toaster.show(requireContext(), R.string.player_liked_removed_toast)
                    }
                    .attachToLifecycle(this@LikedVideosFragment)
            }
        }

        // Registered on each new view and removed in cleanUpView, so the observer is tied to a
        // single view at a time.
        controller.adapter.registerAdapterDataObserver(observer)
        binding.recyclerView.setController(controller)
    }

    override fun cleanUpView() {
        try {
            // Android's Observable throws IllegalStateException when unregistering an observer
            // that isn't registered, which this catch swallows.
            controller.adapter.unregisterAdapterDataObserver(observer)
        } catch (ignored: Exception) {
        }
        super.cleanUpView()
    }

    // Loading state callbacks. They are not used here
    override fun onEmptyActionClick(view: View) {}
    override fun onRetryClick(view: View) {}
    override fun onButtonClick(view: View) {}
}
