/*
 * Each constant reads and writes as its @Json name, and label repeats that same string.
 */
package com.quasabex.tingles.data.remote.functions

import com.squareup.moshi.Json

enum class MappingFunctionType(val label: String) {
    @Json(name = "sort") SORT("sort"),
    @Json(name = "prefix") PREFIX("prefix"),
    @Json(name = "filter") FILTER("filter")
}
