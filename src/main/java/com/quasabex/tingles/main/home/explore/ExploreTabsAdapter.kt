/*
 * Supplies the explore tabs to a ViewPager2. Positions 0, 1 and 2 map to the series, genres and
 * artists pages, and each has a title string resolved from the host fragment.
 */
package com.quasabex.tingles.main.home.explore

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.home.BaseHomeFragment
import com.quasabex.tingles.main.home.explore.albums.ExploreGenresFragment
import com.quasabex.tingles.main.home.explore.artist.ExploreListFragment
import com.quasabex.tingles.main.home.explore.playlists.ExploreSeriesFragment

class ExploreTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The order must match the branches of createFragment, and the array's size sets getItemCount.
     */
    private var tabTitles = arrayOf(
        fragment.getString(R.string.explore_series_tab),
        fragment.getString(R.string.explore_genres_tab),
        fragment.getString(R.string.explore_artists_tab)
    )

    override fun createFragment(position: Int): Fragment {
        val result: BaseHomeFragment = when (position) {
            0 -> ExploreSeriesFragment.newInstance()
            1 -> ExploreGenresFragment.create()
            2 -> ExploreListFragment.newInstance()
            else -> {
                // Any position outside 0..2 throws, so adding a title without a matching branch
                // would crash here.
                throw IllegalArgumentException("Position: $position not supported!")
            }
        }

        return result
    }

    fun getTabTitle(position: Int): CharSequence = tabTitles[position]

    override fun getItemCount(): Int = tabTitles.size
}
