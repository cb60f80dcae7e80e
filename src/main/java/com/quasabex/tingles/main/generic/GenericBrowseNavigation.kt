package com.quasabex.tingles.main.generic

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.navigation.NavController
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.main.R

/**
 * The "mvrx:arg" key is the one GenericBrowseFragment.onCreate reads back.
 */
fun NavController.navigateToGenericBrowse(moreUrl: String, title: String?, screen: Screen) {
    navigate(
            R.id.generic_fragment,
            bundleOf("mvrx:arg" to GenericBrowseFragment.Arguments(moreUrl, title, screen))
    )
}

/**
 * Joins the toolbar to the tab's navigation: an up button on every screen but the graph's start,
 * which goes back.
 */
fun Fragment.setupToolbar(toolbar: Toolbar) = toolbar.setupWithNavController(findNavController())
