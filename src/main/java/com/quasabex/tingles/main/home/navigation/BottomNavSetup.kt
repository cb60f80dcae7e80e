package com.quasabex.tingles.main.home.navigation

import android.content.Intent
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.quasabex.common.ui.pagination.PaginationState
import com.quasabex.tingles.main.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * commitNow applies the attach before the caller goes on. Only the first graph's host is made the
 * primary navigation fragment, which puts it in the back-press routing.
 */
private fun FragmentManager.showNavHost(navHost: NavHostFragment, isFirstGraph: Boolean) {
    beginTransaction().apply {
        attach(navHost)
        if (isFirstGraph) {
            setPrimaryNavigationFragment(navHost)
        }
    }.commitNow()
}

/**
 * Detach destroys the host's view but keeps the fragment and its own back stack in the manager, so
 * the tab's state survives until it is attached again.
 */
private fun FragmentManager.hideNavHost(navHost: NavHostFragment) {
    beginTransaction().detach(navHost).commitNow()
}

//Method to create a tag for the navHostFragment in the BottomNavigationView
private fun navHostTag(position: Int) = "bottomNavigation#$position"

//Method to check if the fragment manager has a back stack entry with a matching name
private fun FragmentManager.hasBackStackEntry(name: String): Boolean {
    // Scans the whole back stack. An empty stack returns false.
    val n = backStackEntryCount
    for (i in 0 until n) {
        val backStackEntry = getBackStackEntryAt(i)
        if (backStackEntry.name == name) {
            return true
        }
    }
    return false
}

/**
 * Reusing a host found by tag means a fragment restored after recreation keeps its saved back
 * stack and no duplicate is added. commitNow makes a new host findable by tag as soon as this
 * returns.
 */
private fun findOrCreateNavHost(
    fragmentManager: FragmentManager,
    tag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    val existing = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
    existing?.let { return it }

    val navHost = NavHostFragment.create(navGraphId)

    fragmentManager.beginTransaction()
            .add(containerId, navHost, tag)
            .commitNow()
    return navHost
}

private fun selectMatchingGraph(
    navView: BottomNavigationView,
    graphs: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
) {
    // Tags depend only on the index, so this returns the hosts created during setup. Every graph
    // is offered the intent, and when several handle it the last one decides the selected item.
    graphs.forEachIndexed { index, navGraphId ->
        val tag = navHostTag(index)
        val navHostFragment = findOrCreateNavHost(
            fragmentManager,
            tag,
            navGraphId,
            containerId
        )

        //If this graph handles the intent, make sure the BottomNavigationView selected item
        //accounts for it
        if (navHostFragment.navController.handleDeepLink(intent)) {
            // Setting selectedItemId fires the selection listener, which swaps the visible host.
            // The comparison skips a redundant selection.
            if (navView.selectedItemId != navHostFragment.navController.graph.id) {
                navView.selectedItemId = navHostFragment.navController.graph.id
            }
        }
    }
}


private fun setReselectListener(
    navView: BottomNavigationView,
    tags: SparseArray<String>,
    fragmentManager: FragmentManager
) {
    // Every menu item id must be a graph id in tags. Otherwise the lookup is null and the cast
    // throws.
    navView.setOnNavigationItemReselectedListener { item ->
        //On reselect we should pop to the root of the graph if hasMore is false
        val newlySelectedItemTag = tags[item.itemId]
        val selectedNavHostFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        val selectedChildFragmentManager = selectedNavHostFragment.childFragmentManager
        val primaryNavFragment = selectedChildFragmentManager.primaryNavigationFragment

        // A primary fragment that is not a PaginationState counts as having no more items, so the
        // stack is popped.
        val hasMoreItems = (primaryNavFragment as? PaginationState)?.hasMoreItems() ?: false

        if (!hasMoreItems) {
            val navController = selectedNavHostFragment.navController
            val startId = navController.graph.startDestination
            // With inclusive false the start destination itself stays on the stack.
            navController.popBackStack(startId, false)
        }
    }
}

fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {

    // Map of tags
    val graphIdToTagMap = SparseArray<String>()
    // Result. Mutable live data with the selected controller
    val selectedNavController = MutableLiveData<NavController>()
    // Stays 0 when navGraphIds is empty.
    var firstFragmentGraphId = 0

    // First create a NavHostFragment for each NavGraph ID
    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = navHostTag(index)

        val navHostFragment = findOrCreateNavHost(
            fragmentManager,
            fragmentTag,
            navGraphId,
            containerId
        )

        // Obtain its id
        val graphId = navHostFragment.navController.graph.id

        // Index 0 is the fixed start tab that back presses from other tabs return to.
        if (index == 0) {
            firstFragmentGraphId = graphId
        }

        // Save to the map
        graphIdToTagMap[graphId] = fragmentTag

        // Attach or detach nav host fragment depending on whether it's the selected item.
        if (selectedItemId == graphId) {
            // Update live data with the selected graph
            selectedNavController.value = navHostFragment.navController
            // Attach it and make it primary only if it is the initial Fragment
            fragmentManager.showNavHost(navHostFragment, index == 0)
        } else {
            // Every host except the selected one is detached, so only the selected host shows its
            // view.
            fragmentManager.hideNavHost(navHostFragment)
        }
    }

    // Now connect selecting an item with swapping Fragments
    var selectedItemTag = graphIdToTagMap[selectedItemId]
    // Tag of the first graph. It is also the back stack entry name for every switch to another
    // tab.
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    // Returning false tells the view to keep the current item highlighted.
    setOnNavigationItemSelectedListener { item ->
        //Ignore clicks on the bottom navigation once the fragment manager has saved its state
        if (fragmentManager.isStateSaved) {
            false
        } else {

            val newlySelectedItemTag = graphIdToTagMap[item.itemId]
            // On a real switch, everything back to and including the entry named firstFragmentTag
            // is popped (flag 1 is POP_BACK_STACK_INCLUSIVE). This leaves at most one tab
            // transaction above the first tab.
            if (selectedItemTag != newlySelectedItemTag) {
                // Pop everything above the first fragment (the "fixed start destination")
                fragmentManager.popBackStack(
                        firstFragmentTag, 1
                )
                val selectedFragment = fragmentManager.findFragmentByTag(
                        newlySelectedItemTag
                ) as NavHostFragment
                // Switching to the first tab adds no transaction, because the pop above already
                // restores it.
                if (firstFragmentTag != newlySelectedItemTag) { // Not the first fragment
                    val transaction = fragmentManager.beginTransaction()

                    //Custom animations
                    transaction.setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)

                    transaction.attach(selectedFragment)
                            .setPrimaryNavigationFragment(selectedFragment)

                    graphIdToTagMap.forEach { _, fragmentTagIter ->
                        if (fragmentTagIter != newlySelectedItemTag) {
                            val f = fragmentManager.findFragmentByTag(firstFragmentTag)!!
                            transaction.detach(f)
                        }
                    }

                    // Each switch away from the first tab pushes one entry named firstFragmentTag.
                    // The next pop and hasBackStackEntry look for that name.
                    transaction.addToBackStack(firstFragmentTag)
                            .setReorderingAllowed(true)
                            .commit()
                }
                selectedItemTag = newlySelectedItemTag
                isOnFirstFragment = selectedItemTag == firstFragmentTag
                selectedNavController.value = selectedFragment.navController
                true
            } else {
                //Already on this tab
                false
            }
        }
    }

    /** Sets an item reselected listener for each nav host fragment
     */
    setReselectListener(this@setupWithNavController, graphIdToTagMap, fragmentManager)

    /** Assuming multiple back stacks, selecting the correct fragment based on the given [Intent]
     */
    selectMatchingGraph(this@setupWithNavController, navGraphIds, fragmentManager, containerId, intent)

    // Finally, ensure that we update our BottomNavigationView when the fragment manager's
    // back stack changes; ie up/back pressed
    // On back stack changed, we should check if we should switch to the first graph, otherwise
    // just handle as normal
    fragmentManager.addOnBackStackChangedListener {
        // When back pops the tab entry, no entry named firstFragmentTag remains, so the bar is
        // moved back to the first item to match the host now shown.
        if (!isOnFirstFragment) {
            if (!fragmentManager.hasBackStackEntry(firstFragmentTag)) {
                // Set the first fragment item as active.
                this@setupWithNavController.selectedItemId = firstFragmentGraphId
            }
        }

        //Make sure the selected controller has a current destination
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                // Navigating to the graph id enters its start destination, so the controller
                // always has a current destination.
                controller.navigate(controller.graph.id)
            }
            controller.currentDestination
        }
    }
    // Has no value until a graph id matches the selected item.
    return selectedNavController
}
