/*
 * Generic page of items plus a token for the next page.
 */
package com.quasabex.tingles.networking.models

open class PaginatedResponse<T>(
        val nextPageToken: String?,
        val items: List<T>
)
