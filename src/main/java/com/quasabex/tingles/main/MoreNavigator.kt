/*
 * Picks the screen for a 'more' link and passes the URL, URL type and screen unchanged to that
 * navigation call.
 */
package com.quasabex.tingles.main

import androidx.navigation.NavController

import com.quasabex.tingles.base.analytics2.Screen
import com.quasabex.tingles.main.artist.top.navigateToMeTopArtist
import com.quasabex.tingles.main.generic.navigateToGenericBrowse

object MoreNavigator {
    /**
     * Matched by exact string equality, so variants such as an added query or a trailing slash go
     * to generic browse instead.
     */
    private val TOP_ARTIST_URL = "tingles://me/top/artist"

    fun navigate(navController: NavController, moreUrl: String, urlType: String?, screen: Screen) {
        when {
            // Handle special urls that deserve their own screen
            moreUrl == TOP_ARTIST_URL -> navController.navigateToMeTopArtist(moreUrl, urlType, screen)
            else -> navController.navigateToGenericBrowse(moreUrl, urlType, screen)
        }
    }
}
