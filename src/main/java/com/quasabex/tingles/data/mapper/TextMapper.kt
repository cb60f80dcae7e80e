/*
 * Maps a text module item to TextData by copying its text and icon, with no tracking title
 * involved.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.TextData
import com.quasabex.tingles.data.remote.modules.TextResponse
import javax.inject.Inject

class TextMapper @Inject constructor() : Mapper<TextResponse, TextData> {
    override fun map(from: TextResponse): TextData =
        from.run { TextData(text = text, icon = icon) }
}
