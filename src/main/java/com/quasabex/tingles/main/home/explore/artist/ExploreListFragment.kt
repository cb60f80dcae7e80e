/*
 * Shows a paginated list of featured artists backed by ExploreViewModel. Each time MvRx calls
 * invalidate, the current state's items are pushed into the injected Epoxy controller, and
 * LoadingStateController renders the loading state. The pagination listener on the recycler view,
 * swipe-to-refresh, the controller's retry row and the retry button all call back into the same
 * view model. The view-bound fields are set in onCreateView and onViewCreated, and invalidate and
 * hasMoreItems use them.
 */
package com.quasabex.tingles.main.home.explore.artist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.layout.BaseLoadingListBinding
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginationState
import com.quasabex.common.ui.pagination.addOnPaginationListener
import com.quasabex.common.ui.widgets.EndlessScrollListener
import com.quasabex.common.ui.widgets.LoadingStateController
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.utils.view.autoCleared
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController
import com.quasabex.tingles.main.home.BaseHomeFragment
import javax.inject.Inject

class ExploreListFragment : BaseHomeFragment(),
    PaginationState,
    LeadStatusProvider, LoadingStateController.Callbacks {
    private var binding: BaseLoadingListBinding by autoCleared()
    private var loadingListViewHolder: LoadingStateController by autoCleared()
    private var scrollListener: EndlessScrollListener by autoCleared()

    @Inject
    lateinit var exploreViewModelFactory: ExploreViewModel.ExploreViewModelFactory

    @Inject
    lateinit var controller: PaginatedGenericEpoxyController
    @Inject
    lateinit var navigator: Navigator

    private val exploreViewModel: ExploreViewModel by fragmentViewModel(ExploreViewModel::class)

    override val leadStatus get() = Screen.ExploreArtistsScreen


    companion object {
        fun newInstance() =
            ExploreListFragment()
    }

    override fun invalidate() {
        withState(exploreViewModel) { state ->
            controller.setData(state.items, state)

            // A successful load at page 0 means the list was loaded again from its start, for
            // example after a refresh. The scroll listener is reset so it follows the new list
            // rather than the old one's position.
            if (state.loadingState == LoadingState.SUCCESS) {
                if (state.currentPage == 0) {
                    scrollListener.reset()
                }
            }

            loadingListViewHolder.render(state.loadingState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.screenProvider = this
        // A retry from the controller's row asks for the next page again and keeps loaded items.
        // onRetryClick instead refreshes with shouldClearItems = true.
        controller.paginatedCallbacks = (object : PaginatedGenericEpoxyController.PaginatedCallbacks {
            override fun retry() {
                exploreViewModel.loadNextPage()
            }

        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseLoadingListBinding.inflate(inflater, container, false)
        loadingListViewHolder = LoadingStateController.create(binding, this)
        // Data binding expressions in the layout then follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setController(controller)
        // The view model is handed to the pagination extension, which returns the listener that
        // invalidate later resets.
        scrollListener = binding.recyclerView.addOnPaginationListener(exploreViewModel)

        binding.swipeRefreshLayout.setOnRefreshListener {
            exploreViewModel.refresh()
        }
    }

    // Scrolls the list back to the top; returns whether a scroll was needed.
   override fun hasMoreItems(): Boolean {
        // Without a view the binding can't be used, so no scroll is attempted.
        view ?: return false
        // An offset of 0 means the list is already at the top. With an offset of, say, 350 px, it
        // scrolls smoothly to position 0 and returns true.
        return if (binding.recyclerView.computeVerticalScrollOffset() != 0) {
            binding.recyclerView.smoothScrollToPosition(0)
            true
        } else false
    }

    override fun onRetryClick(view: View) {
        exploreViewModel.refresh(shouldClearItems = true)
    }

    override fun onEmptyActionClick(view: View) {
    }

    override fun onButtonClick(view: View) {
    }
}
