/*
 * Shows a toolbar and a tabbed pager of the user's video lists, built in onCreateView from
 * YourVideosPagerAdapter and a TabLayoutMediator that labels tabs from that adapter's titles. The
 * settings menu icon stays in step with premium status and content preference changes through an
 * Rx subscription bound to the view lifecycle, and clicking that item opens the settings screen
 * from Navigator. hasMoreItems forwards the pagination question to whichever page is showing.
 * cleanUpView undoes the mediator and adapter wiring, so it pairs with the setup in onCreateView.
 */
package com.quasabex.tingles.main.home.your_videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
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
import com.quasabex.tingles.main.databinding.FragmentYourVideosBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class YourVideosFragment :
    BaseFragment(),
    Toolbar.OnMenuItemClickListener,
    PaginationState {

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var abTestingService: AbTestManager

    @Inject
    lateinit var monetizationRepository: MonetizationRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Held so cleanUpView can detach it; a new one is built and attached each time onCreateView
     * runs.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var binding: FragmentYourVideosBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentYourVideosBinding.inflate(inflater, container, false)
        binding.toolbar.inflateMenu(R.menu.menu_account)
        binding.toolbar.setOnMenuItemClickListener(this)
        // startWith(Unit) gives the preference stream an initial value, so combineLatest emits as
        // soon as premium status first emits instead of waiting for a preference change. The
        // emitted pair is ignored: each emission rereads expiry and onboarding state from the
        // repositories. AutoDispose ends the subscription with the view lifecycle, not the
        // fragment's.
        Observables.combineLatest(
                monetizationRepository.observeActivePremiumStatus(),
                userRepository.observeContentPreferenceChanges().startWith(Unit)
            )
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe { _ ->
                binding.toolbar.menu.findItem(R.id.menu_settings)?.apply {
                    // The notification variant is used when the subscription is expiring or
                    // onboarding is not complete; otherwise the plain profile icon.
                    setIcon(
                        if (monetizationRepository.isSubscriptionExpiring ||
                            !userRepository.hasCompletedOnboarding()
                        ) {
                            R.drawable.ic_profile_with_notification
                        } else {
                            R.drawable.ic_profile
                        }
                    )
                }
            }
        // The title comes from the A/B test key, falling back to the string resource.
        binding.toolbarTitle.text = abTestingService.getStringOrDefault(
            "yourVideosViewTitle",
            R.string.your_videos_title
        )
        val pagerAdapter = YourVideosPagerAdapter(this)
        binding.viewpager.adapter = pagerAdapter

        // Tab labels come from the same adapter, so tab order matches the page order in
        // createFragment.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabs,
            binding.viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = pagerAdapter.getPageTitle(position)
            }
        ).also { it.attach() }
        // Ties data binding in the layout to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Passes the call on to the current page and expands the app bar when that page handles it.
     */
    override fun hasMoreItems(): Boolean {
        // Without a view there is no pager to ask, so this returns false before binding is read.
        view ?: return false
        // Relies on the adapter assigned in onCreateView being in place.
        val pagerAdapter = binding.viewpager.adapter as FragmentStateAdapter
        val currentFragment = pagerAdapter.getFragment(binding.viewpager.currentItem)
        return if (currentFragment is PaginationState &&
            currentFragment.hasMoreItems()
        ) {
            // The app bar is expanded, animated, only when the current page reports more items.
            binding.appBarLayout.setExpanded(true, true)
            true
        } else {
            false
        }
    }

    /**
     * Toolbar menu listener.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item, or any item other than settings, is reported as not handled.
        return when (item?.itemId) {
            R.id.menu_settings -> {
                startActivity(appNavigator.showSettings())
                true
            }
            else -> false
        }
    }

    /**
     * Detaches the tab mediator before clearing the pager adapter, undoing the wiring from
     * onCreateView; nulling the field makes a repeat call skip the detach.
     */
    override fun cleanUpView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewpager.adapter = null
    }
}
