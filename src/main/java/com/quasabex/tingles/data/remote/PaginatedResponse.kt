/*
 * Holds a list of items of type T along with a nullable integer page token.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class PaginatedResponse<out T>(
    val nextPageToken: Int?,
    val items: List<T>
)
