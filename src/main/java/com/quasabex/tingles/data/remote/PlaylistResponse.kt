/*
 * Describes a playlist: uuid and title are required, and the other display fields may be absent.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistResponse(
  val uuid: String,
  val title: String,
  val description: String?,
  val coverImage: String?,
  val coverTitleImage: String?,
  val badgeTitle: String?,
)
