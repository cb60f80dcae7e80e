/*
 * Shows the explore screen, a toolbar over a tab strip and a ViewPager2 of explore pages, and ties
 * the toolbar's settings icon to premium and content-preference state. onCreateView creates the
 * binding, and onViewCreated then fills it: the title, the menu, the icon subscription, the pager
 * adapter with its tab mediator, and the search tap. cleanUpView undoes the pager wiring.
 * hasMoreItems passes pagination queries through to whichever page is showing.
 */
package com.quasabex.tingles.main.home.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quasabex.common.ui.BaseFragment
import com.quasabex.common.ui.pagination.PaginationState
import com.quasabex.common.ui.widgets.getFragment
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.base.repositories.UserRepository
import com.quasabex.tingles.base.services.AbTestManager
import com.quasabex.tingles.base.utils.view.autoCleared
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.databinding.FragmentExploreBinding
import com.quasabex.tingles.main.search.navigateToSearch
import com.google.android.material.tabs.TabLayoutMediator
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class ExploreFragment : BaseFragment(), Toolbar.OnMenuItemClickListener, PaginationState {

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var abTestingService: AbTestManager

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var monetizationRepository: MonetizationRepository

    private var binding by autoCleared<FragmentExploreBinding>()
    /**
     * Kept in a field so cleanUpView can detach the same mediator that onViewCreated attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExploreBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun hasMoreItems(): Boolean {
        // With no view, there is no pager to ask, so this returns false without reading binding.
        if (view == null) return false

        // Only a current page that implements PaginationState can report more items. Any other
        // page, or no page, yields false.
        return when (val fragment = (binding.viewpager.adapter as FragmentStateAdapter).getFragment(binding.viewpager.currentItem)) {
            is PaginationState -> {
                if (fragment.hasMoreItems()) {
                    // This query has a side effect: each time the current page reports more items,
                    // the app bar is expanded with animation.
                    binding.appBar.setExpanded(true, true)

                    true
                } else false
            }
            else -> false
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_settings -> {
                startActivity(appNavigator.showSettings())
            }
        }
        // This returns false even after handling the settings item.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is read from the A/B test key "exploreViewTitle", with explore_title used as
        // the fallback.
        binding.toolbarTitle.text =
            abTestingService.getStringOrDefault("exploreViewTitle", R.string.explore_title)

        binding.toolbar.inflateMenu(R.menu.menu_account)
        binding.toolbar.setOnMenuItemClickListener(this@ExploreFragment)

        // combineLatest waits until both sources have emitted. startWith(Unit) gives the
        // preference stream a value at once, so the icon is set on the first premium-status
        // emission. The subscription is disposed with the view lifecycle, not the fragment's.
        Observables.combineLatest(
            monetizationRepository.observeActivePremiumStatus(),
            userRepository.observeContentPreferenceChanges()
                .startWith(Unit) // Needed to trigger initial update
        )
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe {
                // The emitted values are ignored, and the icon is recomputed from current
                // repository state. For example, an expiring subscription or unfinished onboarding
                // gives the notification icon, and neither gives ic_profile.
                binding.toolbar.menu.findItem(R.id.menu_settings)?.setIcon(
                    when (monetizationRepository.isSubscriptionExpiring || !userRepository.hasCompletedOnboarding()) {
                        true -> R.drawable.ic_profile_with_notification
                        false -> R.drawable.ic_profile
                    }
                )
            }

        val adapter = ExploreTabsAdapter(this)
        binding.viewpager.adapter = adapter
        // The mediator titles each tab from the adapter's title for that position. attach() below
        // then builds the tabs from the adapter.
        tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.text = adapter.getTabTitle(position)
        }
        tabLayoutMediator?.attach()
        binding.lifecycleOwner = viewLifecycleOwner

        binding.container.setOnClickListener {
            Navigation.findNavController(view).navigateToSearch()
        }
    }

    /**
     * The mediator is detached before the adapter is cleared, reversing the order used in
     * onViewCreated.
     */
    override fun cleanUpView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewpager.adapter = null
    }
}
