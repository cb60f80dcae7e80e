/*
 * Navigates to the me_top_artist_fragment destination, passing the URL, optional title and screen
 * as the Arguments object that the fragment reads back from MvRx.KEY_ARG.
 */
package com.quasabex.tingles.main.artist.top

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.airbnb.mvrx.MvRx
import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.main.R
import com.quasabex.tingles.main.generic.GenericBrowseFragment

fun NavController.navigateToMeTopArtist(moreUrl: String, title: String?, screen: Screen) =
    navigate(
        R.id.me_top_artist_fragment,
        bundleOf(
            MvRx.KEY_ARG to GenericBrowseFragment.Arguments(moreUrl, title, screen)
        )
    )
