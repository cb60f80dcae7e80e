package com.quasabex.tingles.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.waitUntil

/** The TextView showing [text] in a shown layout under this view (a text hidden behind its image counts). */
fun View.textView(text: String): TextView? = when {
    this is TextView -> takeIf { this.text.toString() == text }
    this is ViewGroup && isShown -> children.firstNotNullOfOrNull { it.textView(text) }
    else -> null
}

fun View.has(text: String) = textView(text) != null

/** Waits for [text] on screen and clicks the clickable view around it, as a finger would. */
fun View.tap(text: String, long: Boolean = false) {
    waitUntil("'$text' on screen") { has(text) }
    var view: View = textView(text)!!
    while (!(if (long) view.isLongClickable else view.isClickable)) view = view.parent as View
    if (long) view.performLongClick() else view.performClick()
}

private fun View.list(containing: String, horizontal: Boolean): RecyclerView? = when {
    this !is ViewGroup || !isShown -> null
    this is RecyclerView && layoutManager?.canScrollHorizontally() == horizontal && has(containing) -> this
    else -> children.firstNotNullOfOrNull { it.list(containing, horizontal) }
}

/** Scrolls the (vertical or [horizontal]) list that shows [shown] on, half a screen at a time, until [wanted] comes on screen. */
fun View.scrollUntil(shown: String, wanted: String, horizontal: Boolean = false) {
    waitUntil("'$shown' in a list") { list(shown, horizontal) != null }
    val list = list(shown, horizontal)!!
    waitUntil("'$wanted' on screen") {
        has(wanted) || false.also { if (horizontal) list.scrollBy(list.width / 2, 0) else list.scrollBy(0, list.height / 2) }
    }
}

fun MainActivity.openTab(id: Int) {
    findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = id
}

/** Opens the explore tab on its [page] (0 series, 1 genres, 2 artists). */
fun MainActivity.openExplorePage(page: Int) {
    openTab(R.id.nav_explore)
    waitUntil("explore") { findViewById<ViewPager2>(R.id.viewpager) != null }
    findViewById<ViewPager2>(R.id.viewpager).currentItem = page
}

/** The screen shown in the selected tab. */
val MainActivity.currentScreen: Fragment?
    get() = (supportFragmentManager.primaryNavigationFragment as NavHostFragment?)
        ?.childFragmentManager?.primaryNavigationFragment
