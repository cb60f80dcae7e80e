/*
 * Holds the one required "by" string that a sort function's parameters carry in JSON.
 */
package com.quasabex.tingles.data.remote.functions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortFunctionParams(
    val by: String
)
