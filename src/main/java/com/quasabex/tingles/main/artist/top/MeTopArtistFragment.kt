/*
 * Shows a paginated list driven by an MvRx view model: on each state change, invalidate sets the
 * toolbar title, passes the items and state to an Epoxy controller, and renders the loading state.
 * onCreate reads the navigation arguments and wires the controller's retry callback. onCreateView
 * inflates the binding and builds the loading controller, and onViewCreated attaches the
 * controller, pagination scroll listener and pull-to-refresh. Rendering depends on the binding and
 * scroll listener being set in those view callbacks.
 */
package com.quasabex.tingles.main.artist.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.layout.BasicToolbarListBinding
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginationState
import com.quasabex.common.ui.pagination.addOnPaginationListener
import com.quasabex.common.ui.widgets.EndlessScrollListener
import com.quasabex.common.ui.widgets.LoadingStateController
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.utils.view.autoCleared
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController
import com.quasabex.tingles.main.generic.GenericBrowseFragment
import com.quasabex.tingles.main.generic.GenericBrowseViewState
import com.quasabex.tingles.main.generic.setupToolbar
import com.quasabex.tingles.main.home.BaseHomeFragment
import javax.inject.Inject

class MeTopArtistFragment : BaseHomeFragment(), LeadStatusProvider, PaginationState, LoadingStateController.Callbacks {

    @Inject
    lateinit var viewModelFactory: MeTopArtistViewModel.ViewModelFactory
    @Inject
    lateinit var controller: PaginatedGenericEpoxyController
    private val viewModel: MeTopArtistViewModel by fragmentViewModel()
    private lateinit var genericArguments: GenericBrowseFragment.Arguments
    private var binding by autoCleared<BasicToolbarListBinding>()

    private var loadingListViewHolder: LoadingStateController by autoCleared()
    private var scrollListener: EndlessScrollListener by autoCleared()


    /**
     * A null or empty title leaves the existing toolbar text unchanged.
     */
    override fun invalidate() {
        withState(viewModel) { state: GenericBrowseViewState ->
            if (!state.title.isNullOrEmpty()) { binding.toolbarTitle.text = state.title }
            controller.setData(state.items, state)

            // reset pagination once the first page has loaded
            if (state.loadingState == LoadingState.SUCCESS && state.currentPage == 0) {
                scrollListener.reset()
            }
            loadingListViewHolder.render(state.loadingState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is cast without a null check, so opening this fragment without an Arguments
        // value under MvRx.KEY_ARG throws here.
        genericArguments = arguments?.get(MvRx.KEY_ARG) as GenericBrowseFragment.Arguments
        controller.screenProvider = this
        controller.paginatedCallbacks = (object : PaginatedGenericEpoxyController.PaginatedCallbacks {
            // A retry coming from the controller requests the next page again rather than
            // refreshing the whole list.
            override fun retry() = viewModel.loadNextPage()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BasicToolbarListBinding.inflate(inflater, container, false).also { binding = it }.apply {
        loadingListViewHolder = LoadingStateController.create(loadingList, this@MeTopArtistFragment)
        lifecycleOwner = viewLifecycleOwner
    }.root

    /**
     * Calls refresh with true, unlike the swipe gesture in onViewCreated, which calls refresh with
     * no argument.
     */
    override fun onRetryClick(v: View) {
        viewModel.refresh(true)
    }

    /**
     * Reads the lateinit genericArguments, so accessing this before onCreate throws.
     */
    override val leadStatus: Screen get() = genericArguments.screen

    override fun onEmptyActionClick(v: View) { /*unused*/ }

    override fun onButtonClick(v: View) { /*unused*/ }

    /**
     * If the list is scrolled away from the top, it smoothly scrolls back to position 0 and
     * returns true; at the top, or with no view, it returns false.
     */
    override fun hasMoreItems() = view?.let {
        (binding.loadingList.recyclerView.computeVerticalScrollOffset() != 0).also { result ->
            if (result) binding.loadingList.recyclerView.smoothScrollToPosition(0)
        }
    } ?: false  // return false if the view has been destroyed

    @Suppress("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingList.recyclerView.setController(controller)
        // Kept so that invalidate can reset it once the first page succeeds.
        scrollListener = binding.loadingList.recyclerView.addOnPaginationListener(viewModel)
        binding.loadingList.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        setupToolbar(binding.toolbar)
    }
}
