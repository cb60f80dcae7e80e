/*
 * Shows a paginated, pull-to-refresh list rendered by an Epoxy controller from the state of
 * ExploreGenresViewModel. onCreate wires the controller, onCreateView builds the binding and
 * loading-state view, and onViewCreated attaches the controller, the endless-scroll listener and
 * the refresh listener. After that, every state change reaches invalidate, which pushes items to
 * the controller, resets the scroll listener when a first page loads, and renders the loading
 * state. Fields built from the view only exist once onCreateView has run.
 */
package com.quasabex.tingles.main.home.explore.albums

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

class ExploreGenresFragment :
    BaseHomeFragment(),
    PaginationState,
    LeadStatusProvider,
    LoadingStateController.Callbacks {

    companion object {

        fun create(): ExploreGenresFragment {
            return ExploreGenresFragment()
        }
    }

    @Inject
    lateinit var tracker: Navigator

    private var binding: BaseLoadingListBinding by autoCleared()
    private var loadingListViewHolder: LoadingStateController by autoCleared()
    private var scrollListener: EndlessScrollListener by autoCleared()

    override val leadStatus: Screen get() = Screen.ExploreGenresScreen

    /**
     * Built through ExploreGenresViewModel's companion factory, which reads
     * exploreGenresViewModelFactory from this fragment, so injection must happen before the first
     * access.
     */
    private val viewModel: ExploreGenresViewModel by fragmentViewModel()
    @Inject lateinit var exploreGenresViewModelFactory: ExploreGenresViewModel.ViewModelAssistedFactory
    @Inject lateinit var controller: PaginatedGenericEpoxyController

    override fun invalidate() {
        withState(viewModel) {
            // The whole state goes along with the items, so the controller is rebuilt from state
            // on every change.
            controller.setData(it.items, it)

            // A successful load at page 0, as after a refresh, means a fresh list, so the endless
            // listener starts over instead of keeping counts from the old list.
            if (it.loadingState == LoadingState.SUCCESS && it.currentPage == 0) {
                scrollListener.reset()
            }

            loadingListViewHolder.render(it.loadingState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.screenProvider = this
        // Retry from the list continues with the next page, while onRetryClick refreshes from the
        // start.
        controller.paginatedCallbacks = object : PaginatedGenericEpoxyController.PaginatedCallbacks {
            override fun retry() {
                viewModel.loadNextPage()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BaseLoadingListBinding.inflate(inflater, container, false)
        // Passing this as Callbacks routes the loading view's buttons to onEmptyActionClick,
        // onButtonClick and onRetryClick below.
        loadingListViewHolder = LoadingStateController.create(binding, this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setController(controller)

        // The returned listener is kept so that invalidate can reset it.
        scrollListener = binding.recyclerView.addOnPaginationListener(viewModel)

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onEmptyActionClick(view: View) {
    }

    override fun onButtonClick(view: View) {
    }

    // Scrolls back to the top; returns true only if the list was scrolled.
    override fun hasMoreItems(): Boolean {
        // Without a view there is no binding to scroll, so nothing is handled.
        view ?: return false

        var handled = false
        // An offset of 0 means the list is already at the top, so the result stays false.
        if (binding.recyclerView.computeVerticalScrollOffset() != 0) {
            binding.recyclerView.smoothScrollToPosition(0)
            handled = true
        }
        return handled
    }

    override fun onRetryClick(view: View) {
        // Unlike the swipe gesture, which calls refresh with no argument, the error view passes
        // true.
        viewModel.refresh(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
