/*
 * One text entry read from JSON, with required text and an optional icon.
 */
package com.quasabex.tingles.data.remote.modules

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextResponse(
    val text: String,
    val icon: String?
)
