/*
 * Returns the Fragment created for a ViewPager2 page. It reads FragmentStateAdapter's private
 * mFragments map through reflection, looks up the entry keyed by getItemId(position), and gives
 * null when no fragment exists for that id.
 */
package com.quasabex.common.ui.widgets

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.reflect.full.allSuperclasses

fun FragmentStateAdapter.getFragment(position: Int): Fragment? {
    val mFragmentClass = this::class.allSuperclasses.find { it == FragmentStateAdapter::class } ?: return null
    val fField = mFragmentClass.java.getDeclaredField("mFragments")
    fField.isAccessible = true
    val mFragments = fField.get(this) as LongSparseArray<Fragment>
    val itemId = this.getItemId(position)
    return mFragments[itemId]
}
