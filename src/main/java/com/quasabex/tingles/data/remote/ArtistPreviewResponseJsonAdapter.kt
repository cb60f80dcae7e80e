/*
 * Converts ArtistPreviewResponse to and from a JSON object holding an artist object and a
 * previewCover string. Reading walks the object's names once, hands the nested artist to an
 * ArtistResponse adapter and the cover to a String adapter, and builds the result only after
 * checking that both were seen. Writing emits both keys in a fixed order.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArtistPreviewResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArtistPreviewResponse>() {
    /**
     * The index of each name here is the branch number in fromJson: artist is 0 and previewCover
     * is 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("artist", "previewCover")

    private val artistResponseAdapter: JsonAdapter<ArtistResponse> = moshi.adapter(
        ArtistResponse::class.java,
        emptySet(),
        "artist"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "previewCover"
    )

    override fun fromJson(reader: JsonReader): ArtistPreviewResponse {
        var artist: ArtistResponse? = null
        var previewCover: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws here rather than reaching the non-null
                // constructor, and a repeated key simply overwrites the earlier value.
                0 -> artist = artistResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("artist", "artist", reader)
                1 -> previewCover = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("previewCover", "previewCover", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArtistPreviewResponse(
            artist = artist ?: throw Util.missingProperty("artist", "artist", reader),
            previewCover = previewCover ?: throw Util.missingProperty("previewCover", "previewCover", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArtistPreviewResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("artist")
        artistResponseAdapter.toJson(writer, value.artist)
        writer.name("previewCover")
        stringAdapter.toJson(writer, value.previewCover)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArtistPreviewResponse)"
}
