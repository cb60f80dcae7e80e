package com.quasabex.tingles.main.generic

import androidx.core.os.bundleOf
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
