/*
 * Shows a paginated list of series playlists inside the home explore area, backed by
 * ExploreSeriesViewModel. The view model owns paging state; invalidate pushes each new state into
 * the Epoxy controller and the loading-state view, so the views must exist before the first state
 * arrives. Scrolling near the end, a swipe-to-refresh, a retry row and the error retry button each
 * route back into the view model.
 */
package com.quasabex.tingles.main.home.explore.playlists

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

class ExploreSeriesFragment : BaseHomeFragment(), PaginationState, LeadStatusProvider, LoadingStateController.Callbacks {

    @Inject lateinit var exploreSeriesViewModelFactory: ExploreSeriesViewModel.Factory
    @Inject lateinit var controller: PaginatedGenericEpoxyController
    @Inject lateinit var tracker: Navigator

    /**
     * Binding, scroll listener and loading controller belong to the view lifecycle and are only
     * valid between onCreateView and the view's destruction.
     */
    private var binding: BaseLoadingListBinding by autoCleared()
    private var scrollListener: EndlessScrollListener by autoCleared()
    override val leadStatus: Screen get() = Screen.ExploreSeriesScreen

    private var loadingListViewHolder: LoadingStateController by autoCleared()

    /**
     * Scoped to this fragment, which is what lets the view model's companion factory cast its
     * context to FragmentViewModelContext.
     */
    private val viewModel: ExploreSeriesViewModel by fragmentViewModel()


    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state.items, state)
        // A successful page 0 means a fresh first page, as after a refresh, so the endless-scroll
        // listener starts over for the new list.
        if (state.loadingState == LoadingState.SUCCESS && state.currentPage == 0) {
            scrollListener.reset()
        }
        loadingListViewHolder.render(state.loadingState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment supplies its Screen through LeadStatusProvider.
        controller.screenProvider = this
        controller.paginatedCallbacks = (object : PaginatedGenericEpoxyController.PaginatedCallbacks {
            override fun retry() {
                // A retry row re-requests the page that failed instead of reloading from the
                // start.
                viewModel.loadNextPage()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseLoadingListBinding.inflate(inflater, container, false)
        // Passing this wires the Callbacks, such as onRetryClick, to the loading and error views.
        loadingListViewHolder = LoadingStateController.create(binding, this)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setController(controller)

        // The returned listener is kept so invalidate can reset it after a refresh.
        scrollListener = binding.recyclerView.addOnPaginationListener(viewModel)


        binding.swipeRefreshLayout.setOnRefreshListener {
            // Swipe-refresh keeps the current items on screen while reloading.
            viewModel.refresh()
        }
    }

    override fun onRetryClick(view: View) {
        // The error-screen retry clears the items before reloading, unlike swipe-refresh.
        viewModel.refresh(shouldClearItems = true)
    }

    // Scrolls back to the top if the list is scrolled; returns whether it did.
    override fun hasMoreItems(): Boolean {
        // Without a view there is no list to scroll, so return before touching the binding.
        view ?: return false
        if (binding.recyclerView.computeVerticalScrollOffset() != 0) {
            binding.recyclerView.smoothScrollToPosition(0)
            return true
        }

        return false
    }

    override fun onEmptyActionClick(view: View) = Unit


    override fun onButtonClick(view: View) {}

    companion object {
        fun newInstance(): ExploreSeriesFragment = ExploreSeriesFragment()
    }
}
