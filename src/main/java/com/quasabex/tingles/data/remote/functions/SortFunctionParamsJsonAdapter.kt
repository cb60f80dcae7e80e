/*
 * Converts SortFunctionParams to and from a JSON object whose only known key is "by", using
 * Moshi's adapter for String to handle the value.
 */
package com.quasabex.tingles.data.remote.functions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SortFunctionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SortFunctionParams>() {
    /**
     * selectName returns 0 for "by" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("by")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "by")

    override fun fromJson(reader: JsonReader): SortFunctionParams {
        reader.beginObject()
        var by: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    by = stringAdapter.fromJson(reader)
                    // A JSON null for "by" is rejected here, before the object ends, because the
                    // property is a non-null String.
                    if (by == null) {
                        throw Util.unexpectedNull("by", "by", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "by" key, such as {} or {"other": 1}, ends up here and throws.
        if (by == null) {
            throw Util.missingProperty("by", "by", reader)
        }
        return SortFunctionParams(by)
    }

    /**
     * Writes {"by": ...}. A null value is refused rather than written as JSON null, so call sites
     * that may pass null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: SortFunctionParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("by")
        stringAdapter.toJson(writer, value.by)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("SortFunctionParams").append(')')
        }
    }
}
