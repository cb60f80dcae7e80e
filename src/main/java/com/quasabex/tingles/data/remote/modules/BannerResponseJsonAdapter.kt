/*
 * Maps a JSON object with one required string key, "type", to a BannerResponse and back. Any other
 * keys are skipped. A null "type" fails inside the loop and a missing one fails after the object
 * closes, both as JsonDataException.
 */
package com.quasabex.tingles.data.remote.modules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannerResponse>() {

    /**
     * With a single name, selectName yields only 0 or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): BannerResponse {
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "type" key keeps its last value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BannerResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader))
    }

    /**
     * Output is always an object holding "type" with the stored text; no other keys are written.
     */
    override fun toJson(writer: JsonWriter, value_: BannerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BannerResponse)"
    }
}
