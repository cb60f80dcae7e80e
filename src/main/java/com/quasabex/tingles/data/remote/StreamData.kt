/*
 * Holds the stream URLs for one video and checks that a DASH URL and at least one progressive
 * quality exist.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamData(
  val dash: String?,
  @Json(name = "720p") val hd720p: String?,
  @Json(name = "360p") val sd360p: String?,
  @Json(name = "240p") val sd240p: String?,
) {

  /**
   * Only null falls through here, so an empty 720p string is still returned ahead of 360p.
   */
  val bestAvailable: String?
    get() = hd720p ?: sd360p ?: sd240p

  fun checkStreamAvailable(videoUuid: String) {
    if (dash.isNullOrEmpty() ||
        (hd720p.isNullOrEmpty() && sd360p.isNullOrEmpty() && sd240p.isNullOrEmpty())) {
          throw NoTinglesStreamException(videoUuid)
        }
  }

  class NoTinglesStreamException(videoUuid: String) :
      IllegalStateException("Missing Tingles stream for $videoUuid")
}
