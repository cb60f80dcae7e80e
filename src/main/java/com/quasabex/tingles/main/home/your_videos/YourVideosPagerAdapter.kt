/*
 * Supplies the three pages of the your-videos pager, liked, recent and downloaded, together with a
 * title for each.
 */
package com.quasabex.tingles.main.home.your_videos

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.home.your_videos.downloaded.DownloadedVideosFragment
import com.quasabex.tingles.main.home.your_videos.liked.LikedVideosFragment
import com.quasabex.tingles.main.home.your_videos.recent.RecentVideosFragment

class YourVideosPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Titles are read from the fragment's resources when the adapter is built; their count sets
     * getItemCount, and their order must match the positions in createFragment.
     */
    private val tabTitles = arrayOf(
        fragment.getString(R.string.your_videos_liked_tab),
        fragment.getString(R.string.your_videos_recents_tab),
        fragment.getString(R.string.your_videos_downloads_tab)
    )

    /**
     * Any position outside 0 to 2 throws.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> LikedVideosFragment.newInstance()
        1 -> RecentVideosFragment.newInstance()
        2 -> DownloadedVideosFragment.newInstance()
        else -> throw IllegalArgumentException("Position: $position not supported!")
    }

    fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    override fun getItemCount(): Int = tabTitles.size
}
