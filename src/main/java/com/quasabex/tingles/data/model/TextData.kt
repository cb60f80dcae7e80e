/*
 * Holds a text string together with an optional icon string.
 */
package com.quasabex.tingles.data.model

data class TextData(
        val text: String,
        val icon: String?
)
