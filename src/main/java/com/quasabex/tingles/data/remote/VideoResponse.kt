/*
 * Describes one video entry, pairing its artist and playback layout with flags; badgeTitle and
 * isSeen may be absent.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoResponse(
  val uuid: String,
  val title: String,
  val thumbnailImage: String,
  val duration: Long,
  val isPremiumOnly: Boolean,
  val isTinglesOriginal: Boolean,
  val artist: ArtistResponse,
  val badgeTitle: String?,
  val isSeen: Boolean?,
  val playbackConfig: PlaybackConfigResponse,
)
