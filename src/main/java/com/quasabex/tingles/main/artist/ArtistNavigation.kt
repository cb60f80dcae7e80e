/*
 * Opens the artist profile destination, packing the uuid and an optional already-loaded artist
 * into the MvRx argument bundle that the profile view model reads.
 */
package com.quasabex.tingles.main.artist

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.airbnb.mvrx.MvRx
import com.quasabex.tingles.data.model.ArtistData
import com.quasabex.tingles.main.R

fun NavController.navigateToArtist(artist: ArtistData) = navigateToArtistUuid(artist.uuid, artist)

fun NavController.navigateToArtistUuid(artistUuid: String, artist: ArtistData?) {
    navigate(
        R.id.action_artist_profile,
        bundleOf(MvRx.KEY_ARG to ArtistProfileFragment.Arguments(artistUuid, artist))
    )
}
