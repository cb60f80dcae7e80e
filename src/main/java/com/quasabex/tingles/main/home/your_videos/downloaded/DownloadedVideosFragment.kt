/*
 * Shows the user's downloaded videos as a list, driven by an MvRx view model and an Epoxy
 * controller. invalidate pushes each new state into the controller and the loading-state view. The
 * callbacks object set in onViewCreated routes row and header clicks either back into the view
 * model or out to sharing and the download service. A shuffled list that the view model publishes
 * comes back through LiveData and goes to the player connection as a current video plus a queue.
 */
package com.quasabex.tingles.main.home.your_videos.downloaded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.layout.BaseLoadingListBinding
import com.quasabex.common.ui.widgets.LoadingStateController
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.messaging.Toasts
import com.quasabex.tingles.base.events.EventObserver
import com.quasabex.tingles.base.share.BranchLinks
import com.quasabex.tingles.base.share.ShareManager
import com.quasabex.tingles.base.utils.view.autoCleared
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.data.download.DownloadRequest
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.home.BaseHomeFragment
import com.quasabex.tingles.player.download.VideoDownloadService
import com.quasabex.tingles.player.service.PlayerConnection
import javax.inject.Inject

class DownloadedVideosFragment : BaseHomeFragment(), LoadingStateController.Callbacks {
    override val leadStatus get() = Screen.DownloadedVideosScreen
    override val emptyMessage get() = getString(R.string.my_downloads_empty_title)

    private var binding: BaseLoadingListBinding by autoCleared()
    private var loadingListViewHolder: LoadingStateController by autoCleared()

    private val viewModel: DownloadedViewModel by fragmentViewModel()

    @Inject
    lateinit var viewModelFactory: DownloadedViewModel.DownloadedViewModelAssistedFactory
    @Inject
    lateinit var controller: DownloadedEpoxyController
    @Inject
    lateinit var shareUtils: ShareManager
    @Inject
    lateinit var playerConnection: PlayerConnection

    /**
     * Runs on every state change. The controller only receives non-empty lists, but the loading
     * view is rendered every time so that loading, empty and error states show.
     */
    override fun invalidate() = withState(viewModel) { state ->
        if (state.downloadedItems.isNotEmpty()) {
            controller.setData(state.downloadedItems)
        }

        loadingListViewHolder.render(state.loadingState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the controller has its screen provider before any view exists.
        controller.screenProvider = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BaseLoadingListBinding.inflate(inflater, container, false)
        // Builds the loading, empty and error views from this binding, with this fragment as their
        // Callbacks.
        loadingListViewHolder = LoadingStateController.create(binding, this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is turned off for this list.
        binding.swipeRefreshLayout.isEnabled = false

        controller.callbacks = object : DownloadedEpoxyController.DownloadedCallbacks {
            override fun onShuffleClick() {
                // The shuffle action does not reload anything. It asks the view model for a
                // shuffled copy of the current items, and the LiveData observer below plays that
                // copy.
                viewModel.refreshDownloads()
            }

            override fun onItemPlay(view: View, downloadedItem: Download) {
                activity?.let { activity ->
                    val video = downloadedItem.request.video
                    // Shares the downloaded video, tagged with this screen, through a universal
                    // link object built from that video.
                    shareUtils.shareVideo(video, leadStatus, activity, BranchLinks.videoUniversalObject(video))
                }
            }

            override fun onItemClick(view: View, downloadedItem: Download) {
                // The toast is shown right after removal is requested, without waiting for the
                // repository's result.
                viewModel.removeDownload(downloadedItem, leadStatus)
                Toasts.show(requireContext(), R.string.player_download_removed_toast)
            }

            override fun onItemMore(view: View, downloadedItem: Download) {
                // Queues the item's video in the download service again, using a fresh request
                // built from the video alone.
                VideoDownloadService.startDownload(requireContext(), DownloadRequest(downloadedItem.request.video), false)
            }
        }
        // Makes inserts at the top of the list scroll it back up. cleanUpView unregisters this
        // observer.
        controller.adapter.registerAdapterDataObserver(scrollObserver)
        binding.recyclerView.setController(controller)

        viewModel.downloadedItems.observe(viewLifecycleOwner, EventObserver<List<VideoData>> { shuffledVideos ->
            val video = shuffledVideos.first()
            val queue = shuffledVideos.drop(1)
            playerConnection.playVideo(video, queue)
        })
    }

    override fun cleanUpView() {
        // Unregistering an observer that is not registered throws IllegalStateException, so the
        // exception is swallowed to let cleanup continue.
        try {
            controller.adapter.unregisterAdapterDataObserver(scrollObserver)
        } catch (e: Exception) {
            // ignored
        }
        super.cleanUpView()
    }

    override fun onRetryClick(view: View) { }

    override fun onEmptyActionClick(view: View) { }

    override fun onButtonClick(view: View) { }

    /**
     * Works as scroll-to-top. At an offset of, say, 300 px it starts a smooth scroll to the first
     * item and returns true. If the list is already at the top, or there is no view, it returns
     * false.
     */
    override fun hasMoreItems(): Boolean {
        return if (view != null) {
            val pos = binding.recyclerView.computeVerticalScrollOffset()
            if (pos != 0) {
                binding.recyclerView.smoothScrollToPosition(0)
                true
            } else false
        } else false
    }

    /**
     * Created with the fragment, so it already exists when onViewCreated registers it.
     */
    private val scrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only inserts at position 0 move the list, which keeps newly added items at the head
            // in view.
            if (positionStart == 0) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    companion object {
        fun newInstance(): DownloadedVideosFragment = DownloadedVideosFragment()
    }
}
