/*
 * Hosts the main screen: a locked five-page ViewPager, plus routing of each incoming intent to a
 * tab and to deep-link handling. onCreate injects dependencies and builds the pager. It then
 * either handles the launch intent or sends a logged-out user to WelcomeActivity and finishes.
 * handleIntent stores the requested tab, which onResume applies once before resetting it to -1.
 * handleIntent also subscribes to the deep-link observable, creating a loading dialog that
 * dismissLoadingDialog or showError later handles.
 */
package com.quasabex.tingles.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.h_2
import androidx.fragment.app.v
import androidx.viewpager.widget.ViewPager
import app.generated.ui.databinding.MainLayoutBinding
import c.a.a.l
import com.quasabex.tingles.R
import com.quasabex.tingles.browse.search.SearchFragment
import com.quasabex.tingles.core.TinglesApplication
import com.quasabex.tingles.core.base.BaseActivity2
import com.quasabex.tingles.core.events.ReviewListShouldScrollToTopEvent
import com.quasabex.tingles.core.tabs.ScreenStateOwner
import com.quasabex.tingles.core.repositories.FollowRepository
import com.quasabex.tingles.core.repositories.UserRepository
import com.quasabex.tingles.core.services.AbTestingService
import com.quasabex.tingles.core.services.DeepLinkManager
import com.quasabex.tingles.core.utils.DebugFlags
import com.quasabex.tingles.core.utils.DialogBuilder
import com.quasabex.tingles.core.utils.ErrorLogger
import com.quasabex.tingles.users.onboarding.welcome.WelcomeActivity
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class MainActivity : BaseActivity2(), ScreenStateOwner {
    private lateinit var binding: MainLayoutBinding
    @Inject lateinit var deepLinkManager: DeepLinkManager
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var contentRepository: FollowRepository
    @Inject lateinit var eventTracker: AbTestingService
    
    /**
     * -1 means no pending tab switch; handleIntent sets it from the intent extra and onResume
     * consumes it.
     */
    private var selectedTab: Int = -1

    companion object {
        /**
         * CLEAR_TOP with SINGLE_TOP reuses an existing instance at the top, so the intent arrives
         * through onNewIntent instead of a new onCreate.
         */
        fun createIntent(context: Context, selectedTab: Int? = INTENT_DEFAULT): Intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra(INTENT_SELECTED_TAB, selectedTab)
        }
        private const val INTENT_SELECTED_TAB = "extra.string.selected_tab"
        private const val TAB_COUNT = 5
        private const val INTENT_DEFAULT = 0
    }

    override fun bindLayout() {
        super.bindLayout()
        binding = viewDataBinding(R.layout.main_layout) as MainLayoutBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before setupViewPager, which already reads userRepository.
        TinglesApplication.component.inject(this)

        setupViewPager()

        if (userRepository.isLoggedIn() || DebugFlags.forceDisableWelcome) {
            handleIntent(intent)
        } else {
            val intent = WelcomeActivity.createIntent(this)
            startActivity(intent)
            // Finishing removes this activity from the back stack, so back from the welcome screen
            // does not return here.
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops any loading dialog while hidden, so a stopped activity keeps no dialog around.
        dismissLoadingDialog()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Resetting to -1 applies a requested tab only once, so later resumes do not override the
        // user's own tab choice.
        if (selectedTab != -1) {
            binding.viewPager.setCurrentItem(selectedTab, false)
            selectedTab = -1
        }
    }

    /**
     * Reselecting the visible tab scrolls instead of switching: tapping tab 2 while on page 2
     * sends ReviewListShouldScrollToTopEvent(2).
     */
    override fun selectTab(index: Int) {
        if (binding.viewPager.currentItem != index) {
            binding.viewPager.setCurrentItem(index, false)
        } else {
            rxBus.send(ReviewListShouldScrollToTopEvent(index))
        }
    }

    private fun selectFirstTab() {
        binding.viewPager.setCurrentItem(0, false)
    }

    override fun getFragmentHost(): h_2 = this

    override fun count(): Int = TAB_COUNT

    override fun getCurrentTab() = binding.viewPager.currentItem

    override fun addPageChangeListener(listener: ViewPager.e_2) {
        binding.viewPager.a(listener)
    }

    private fun setupViewPager() {
        binding.viewPager.setLocked(true)
        // With TAB_COUNT 5 the limit is 4, so all five pages stay alive and switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(TAB_COUNT - 1)
        val adapter = createPagerAdapter()
        binding.viewPager.adapter = adapter
        // Both branches land on page 0.
        if (userRepository.isLoggedIn()) {
            selectFirstTab()
        } else {
            binding.viewPager.setCurrentItem(0, false)
        }
    }

    override fun onBackPressed() {
        // Back is handled in order: an open search on the current page closes first; otherwise any
        // page but 0 returns to page 0; only on page 0 does the activity's default back run.
        val currentSearchFragment = (binding.viewPager.adapter as? v)?.c(binding.viewPager.currentItem) as? SearchFragment
        if (currentSearchFragment?.dismissSearch() == true) {
            // Do nothing
        } else if (binding.viewPager.currentItem != 0) {
            binding.viewPager.setCurrentItem(0, false)
        } else {
            super.onBackPressed()
        }
    }

    private fun createLoadingDialog() {
        // Reuses an existing dialog, so repeated deep-link subscriptions do not stack dialogs.
        loadingDialog = loadingDialog ?: DialogBuilder(this).run {
            b(R.string.loading)
            b(false)
            a(true, 0)
            e()
        }
    }

    private fun showError(throwable: Throwable) {
        ErrorLogger.warn(throwable)
        Snackbar.make(binding.root, R.string.branch_error_message, 0).k()
    }

    private fun handleIntent(intent: Intent?) {
        // A null intent or an absent extra gives -1, which leaves the current tab unchanged in
        // onResume.
        selectedTab = (intent?.getIntExtra(INTENT_SELECTED_TAB, -1) ?: -1)

        // setIntent makes later getIntent() calls return this intent rather than the launch
        // intent.
        setIntent(intent)
        // createLoadingDialog is hooked onto the deep-link observable before subscribing, with
        // dismissLoadingDialog and showError passed as its two callbacks.
        compositeDisposable.b(
                deepLinkManager.getDeepLinkObservable(this)
                        .a(AndroidSchedulers.mainThread())
                        .d { createLoadingDialog() }
                        .a(
                                { dismissLoadingDialog() },
                                ::showError
                        )
        )
    }

    private var loadingDialog: l? = null

    private fun createPagerAdapter() = MainPagerAdapter(this, h())

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // Nulling the field lets the next createLoadingDialog build a fresh dialog.
        loadingDialog = null
    }

    override fun onDestroy() {
        // Clearing the adapter before super.onDestroy releases the pager's hold on it.
        binding.viewPager.adapter = null
        super.onDestroy()
    }
}
