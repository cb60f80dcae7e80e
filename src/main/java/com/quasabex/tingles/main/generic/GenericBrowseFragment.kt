/*
 * Shows a paginated list of modules with a toolbar title and pull-to-refresh. The fragment
 * arguments choose what is listed. Each state change from the view model reaches invalidate, which
 * passes the items and state to the injected Epoxy controller, resets the endless scroll listener
 * after a successful first page and renders the loading state. onCreate must read the arguments
 * and wire the controller's callbacks before the view is built. The view-bound helpers are held
 * through autoCleared delegates and assigned in onCreateView and onViewCreated.
 */
package com.quasabex.tingles.main.generic

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.quasabex.tingles.main.home.BaseHomeFragment
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

class GenericBrowseFragment : BaseHomeFragment(),
        LeadStatusProvider,
        PaginationState,
        LoadingStateController.Callbacks {

    override val leadStatus: Screen get() = genericArguments.screen
    @Inject lateinit var viewModelFactory: GenericBrowseViewModel.Factory
    /**
     * MvRx builds this through the companion of GenericBrowseViewModel, which reads this
     * fragment's injected viewModelFactory, so injection must be done before the view model is
     * first read.
     */
    private val viewModel: GenericBrowseViewModel by fragmentViewModel()

    @Inject lateinit var controller: PaginatedGenericEpoxyController

    private lateinit var genericArguments: Arguments

    private var binding: BasicToolbarListBinding by autoCleared()
    private var loadingListViewHolder: LoadingStateController by autoCleared()
    private var scrollListener: EndlessScrollListener by autoCleared()

    override fun invalidate() {
        withState(viewModel) {
            // A null or empty title leaves the toolbar text as it was.
            if (!it.title.isNullOrEmpty()) {
                binding.toolbarTitle.text = it.title
            }

            controller.setData(it.items, it)

            // Only a successful load whose currentPage is 0 resets the scroll listener; later
            // pages leave it alone.
            if (it.loadingState == LoadingState.SUCCESS && it.currentPage == 0) {
                scrollListener.reset()
            }

            loadingListViewHolder.render(it.loadingState)
        }
    }

    /**
     * The retry action on the loading view forces a refresh by passing true, while the empty and
     * button actions do nothing.
     */
    override fun onRetryClick(view: View) = viewModel.refresh(true)
    override fun onEmptyActionClick(view: View) {}
    override fun onButtonClick(view: View) {}

    // Scrolls the list back to the top; returns true only if it was not there yet.
    override fun hasMoreItems(): Boolean = when (view) {
        // With no view there is no list to scroll, so the answer is false.
        null -> false
        else -> when
        (binding.loadingList.recyclerView.computeVerticalScrollOffset()) {
            // An offset of 0 means the list is already at the top, so nothing scrolls and false
            // comes back.
            0 -> false
            else -> true.also {
                binding.loadingList.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments come from the mvrx:arg key that navigateToGenericBrowse fills; the cast
        // throws if they are absent.
        genericArguments = arguments?.get("mvrx:arg") as Arguments
        controller.screenProvider = this
        // The controller's retry callback loads the next page instead of refreshing the whole
        // list.
        controller.paginatedCallbacks = (object : PaginatedGenericEpoxyController.PaginatedCallbacks {
            override fun retry() = viewModel.loadNextPage()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BasicToolbarListBinding.inflate(inflater, container, false)
        loadingListViewHolder = LoadingStateController.create(binding.loadingList, this)

        // Ties the binding's observation to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val templateRecyclerView = binding.loadingList.recyclerView
        templateRecyclerView.setController(controller)
        // The listener returned here is kept so that invalidate can reset it.
        scrollListener = templateRecyclerView.addOnPaginationListener(viewModel)

        // Swipe refresh calls refresh with no argument, unlike onRetryClick, which passes true.
        binding.loadingList.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        setupToolbar(binding.toolbar)
    }

    /**
     * Parceled into the navigation bundle under mvrx:arg; screen is what leadStatus reports.
     */
    @Parcelize
    data class Arguments(
        val moreUrl: String,
        val title: String?,
        val screen: Screen
    ) : Parcelable
}
