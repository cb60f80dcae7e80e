/*
 * Values of a module's itemType key. Moshi's standard enum adapter decodes each constant by its
 * @Json name, and an unlisted string raises JsonDataException rather than becoming null.
 */
package com.quasabex.tingles.data.remote.modules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ItemType(val label: String) {
    @Json(name = "artist") ARTIST("artist"),
    @Json(name = "video") VIDEO("video"),
    @Json(name = "playlist") PLAYLIST("playlist"),
    @Json(name = "text") TEXT("text"),
    @Json(name = "banner") BANNER("banner"),
    @Json(name = "recent_videos") RECENT_VIDEOS("recent_videos"),
    @Json(name = "most_played_videos") MOST_PLAYED_VIDEOS("most_played_videos"),
    @Json(name = "artist_preview") ARTIST_PREVIEW("artist_preview")
}
