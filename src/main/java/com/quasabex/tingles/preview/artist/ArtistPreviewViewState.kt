/*
 * Holds the previewed artist, its preview video Uri and whether the open-profile button is hidden;
 * the second constructor builds the state from the activity's Arguments.
 */
package com.quasabex.tingles.preview.artist

import android.net.Uri
import com.airbnb.mvrx.MvRxState
import com.quasabex.tingles.data.model.ArtistData

data class ArtistPreviewViewState(
    val artist: ArtistData,
    val previewUri: Uri,
    val hideOpenArtistProfileButton: Boolean
) : MvRxState {
    constructor(args: ArtistPreviewActivity.Arguments) : this(args.artist, Uri.parse(args.artist.previewVideo), args.hideOpenArtistProfileButton)
}
