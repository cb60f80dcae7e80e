/*
 * Values of a module's "type" key, decoded by the @Json names. label holds the same text but plays
 * no part in JSON decoding.
 */
package com.quasabex.tingles.data.remote.modules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ModuleType(val label: String) {
    @Json(name = "hlist") HLIST("hlist"),
    @Json(name = "vlist") VLIST("vlist"),
    @Json(name = "vlist_featured") VLIST_FEATURED("vlist_featured"),
    @Json(name = "vlist_dismissable") VLIST_DISMISSABLE("vlist_dismissable"),
    @Json(name = "carousel") CAROUSEL("carousel"),
    @Json(name = "grid") GRID("grid"),
    @Json(name = "mini_grid") MINI_GRID("mini_grid")
}
