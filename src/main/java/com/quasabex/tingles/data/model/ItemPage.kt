/*
 * Open, generic page of items whose total count may be null.
 */
package com.quasabex.tingles.data.model

open class ItemPage<T>(
        val total: Int?,
        val items: List<T>
)
