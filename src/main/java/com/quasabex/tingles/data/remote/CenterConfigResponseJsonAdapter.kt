/*
 * Maps CenterConfigResponse to and from a JSON object of three numeric fields, all of them
 * required. A single Float adapter reads and writes centerX, centerY and scale. fromJson gathers
 * the values in any order and throws if any of them ends up unset.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CenterConfigResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CenterConfigResponse>() {
    /**
     * selectName returns index 0, 1 or 2 for these names, and that index picks the branch in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("centerX", "centerY", "scale")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "centerX"
    )

    override fun fromJson(reader: JsonReader): CenterConfigResponse {
        var centerX: Float? = null
        var centerY: Float? = null
        var scale: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"centerY":0.5,"centerX":0.25,"scale":2} reads as centerX 0.25,
                // centerY 0.5 and scale 2.0, because key order does not matter.
                0 -> centerX = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerX", "centerX", reader)
                1 -> centerY = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerY", "centerY", reader)
                2 -> scale = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"centerX":0.25,"scale":2} the loop ends with centerY still null, so construction
        // throws a missing-property error naming centerY.
        return CenterConfigResponse(
            centerX = centerX ?: throw Util.missingProperty("centerX", "centerX", reader),
            centerY = centerY ?: throw Util.missingProperty("centerY", "centerY", reader),
            scale = scale ?: throw Util.missingProperty("scale", "scale", reader)
        )
    }

    /**
     * Passing null throws, so callers that may hold null must go through the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: CenterConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("centerX")
        floatAdapter.toJson(writer, value.centerX)
        writer.name("centerY")
        floatAdapter.toJson(writer, value.centerY)
        writer.name("scale")
        floatAdapter.toJson(writer, value.scale)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CenterConfigResponse)"
}
