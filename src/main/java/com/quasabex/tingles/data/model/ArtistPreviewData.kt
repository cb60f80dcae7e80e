/*
 * Groups an artist with a preview cover string for display.
 */
package com.quasabex.tingles.data.model

data class ArtistPreviewData(val artist: ArtistData, val previewCover: String)
