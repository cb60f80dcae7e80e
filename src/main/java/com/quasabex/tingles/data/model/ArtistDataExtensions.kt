/*
 * Checks for a "TIN_" prefix without regard to case, so "tin_7" matches.
 */
package com.quasabex.tingles.data.model

fun ArtistData.isOriginals() = uuid.startsWith("TIN_", true)
