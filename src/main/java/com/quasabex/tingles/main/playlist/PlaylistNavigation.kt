/*
 * Opens the playlist screen, storing the playlist as PlaylistFragment.Arguments under MvRx's
 * argument key so the fragment's view model can read it.
 */
package com.quasabex.tingles.main.playlist

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.airbnb.mvrx.MvRx
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.main.R

internal fun NavController.navigateToPlaylist(playlist: PlaylistData) {
    val bundle = bundleOf(MvRx.KEY_ARG to PlaylistFragment.Arguments(playlist))
    navigate(R.id.playlist_fragment, bundle)
}
