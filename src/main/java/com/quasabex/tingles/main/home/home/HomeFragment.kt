/*
 * Shows a paged home list backed by an MvRx view model and refreshes it on resume, on swipe and on
 * retry. On each state change, invalidate feeds the items to the Epoxy controller and the loading
 * state to the loading view. When a first page loads, it resets the endless-scroll listener and
 * scrolls the list back to the top. The settings icon combines premium status with
 * content-preference changes to choose its badge. The binding is made in onCreateView and the
 * scroll listener in onViewCreated, and both must exist before invalidate can run.
 */
package com.quasabex.tingles.main.home.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.quasabex.common.ui.layout.FragmentCollapsingToolbarListBinding
import com.quasabex.common.ui.pagination.LoadingState
import com.quasabex.common.ui.pagination.PaginationState
import com.quasabex.common.ui.pagination.addOnPaginationListener
import com.quasabex.common.ui.widgets.EndlessScrollListener
import com.quasabex.common.ui.widgets.LoadingStateController
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.analytics.LeadStatusProvider
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.base.utils.view.autoCleared
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController
import com.quasabex.tingles.main.home.BaseHomeFragment
import com.uber.autodispose.android.lifecycle.autoDispose
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class HomeFragment :
    BaseHomeFragment(),
    Toolbar.OnMenuItemClickListener,
    PaginationState,
    LeadStatusProvider,
    LoadingStateController.Callbacks {

    @Inject
    lateinit var viewModelFactory: HomeViewModel.Factory
    @Inject
    lateinit var controller: PaginatedGenericEpoxyController
    @Inject
    lateinit var appNavigator: Navigator
    @Inject
    lateinit var abTestingService: AbTestManager
    @Inject
    lateinit var monetizationRepository: MonetizationRepository
    @Inject
    lateinit var userRepository: UserRepository

    override val leadStatus: Screen
        get() = Screen.HomeScreen

    /**
     * Created in onCreateView, so code that may run without a view checks view for null before
     * touching it.
     */
    private var binding: FragmentCollapsingToolbarListBinding by autoCleared()

    private val viewModel: HomeViewModel by fragmentViewModel(HomeViewModel::class)

    private var loadingListViewHolder: LoadingStateController by autoCleared()

    /**
     * Assigned in onViewCreated from addOnPaginationListener. It is kept so that invalidate can
     * reset it.
     */
    private var scrollListener: EndlessScrollListener by autoCleared()

    /**
     * MvRx calls this for state updates and it redraws the whole list each time. Only a successful
     * page-0 state resets pagination. A refresh that ends at page 0 with SUCCESS resets it, while
     * a later page loading with SUCCESS leaves the listener's count alone.
     */
    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state.items, state)
        if (state.loadingState == LoadingState.SUCCESS && state.currentPage == 0) {
            scrollListener.reset()
        }
        loadingListViewHolder.render(state.loadingState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        controller.screenProvider = this
        // UniqueOnly keyed by "HomeFragment" keeps a recreated view from replaying an old SUCCESS,
        // and the page check keeps a loaded next page where it is, so the list only jumps to the
        // top on a fresh load result.
        viewModel.selectSubscribe(HomeViewState::loadingState, HomeViewState::currentPage, deliveryMode = UniqueOnly("HomeFragment")) { state, page ->
            if (state == LoadingState.SUCCESS && page == 0 && view != null) {
                // post defers the scroll to a later turn of the view's message queue, after the
                // items set by invalidate. The view can be destroyed by then, hence the second
                // check inside.
                binding.loadingList.recyclerView.post {
                    if (view != null) {
                        binding.loadingList.recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }
        // Retrying from the list footer loads only the next page, so the pages already shown stay
        // in place.
        controller.paginatedCallbacks = (object : PaginatedGenericEpoxyController.PaginatedCallbacks {
            override fun retry() {
                viewModel.loadNextPage()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollapsingToolbarListBinding.inflate(inflater, container, false)
        loadingListViewHolder = LoadingStateController.create(binding.loadingList, this)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    /**
     * The loading view's retry button reloads from scratch with refresh(true), unlike the footer
     * retry.
     */
    override fun onRetryClick(view: View) {
        viewModel.refresh(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and the view model decides whether the data is old enough to
        // reload.
        viewModel.refreshIfStale()
    }

    // Scrolls the list back to the top; returns whether it was scrolled away from the top.
    override fun hasMoreItems(): Boolean {
        // Returns false with no view, because binding is unavailable then.
        if (view == null) return false
        return if (binding.loadingList.recyclerView.computeVerticalScrollOffset() != 0) {
            binding.loadingList.recyclerView.smoothScrollToPosition(0)
            // Expands the collapsing app bar too, so the toolbar reappears along with the top of
            // the list.
            binding.appBarLayout.setExpanded(true, true)
            true
        } else {
            false
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_settings -> {
                startActivity(appNavigator.showSettings())
            }
        }
        // Returns false even after opening settings.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from the A/B test value "homeViewTitle", with the resource string as
        // fallback.
        binding.toolbarTitle.text = abTestingService.getStringOrDefault("homeViewTitle", R.string.home_tonight_for_you)
        binding.toolbar.inflateMenu(R.menu.menu_account)
        binding.toolbar.setOnMenuItemClickListener(this)
        // combineLatest emits only after both sources have emitted. startWith(Unit) lets the icon
        // be set as soon as premium status arrives. Each emission re-reads the repositories
        // instead of using the emitted values.
        Observables.combineLatest(
            monetizationRepository.observeActivePremiumStatus(),
            userRepository.observeContentPreferenceChanges().startWith(Unit)
        )
            .autoDispose(viewLifecycleOwner)
            .subscribe {
                binding.toolbar.menu.findItem(R.id.menu_settings)?.run {
                    setIcon(
                        if (monetizationRepository.isSubscriptionExpiring || !userRepository.hasCompletedOnboarding()) {
                            R.drawable.ic_profile_with_notification
                        } else {
                            R.drawable.ic_profile
                        }
                    )
                }
            }
        ViewCompat.requestApplyInsets(binding.coordinatorLayout)
        binding.loadingList.recyclerView.setController(controller)
        // The view model serves as the pagination target, and the returned listener is stored for
        // resets.
        scrollListener = binding.loadingList.recyclerView.addOnPaginationListener(viewModel)
        binding.loadingList.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onEmptyActionClick(view: View) {
    }

    override fun onButtonClick(view: View) {
    }
}
