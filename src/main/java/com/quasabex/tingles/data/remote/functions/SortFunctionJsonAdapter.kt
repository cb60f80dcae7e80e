/*
 * Reads and writes a SortFunction as a JSON object with the keys "name" and "params", passing each
 * value to the Moshi adapters for MappingFunctionType and SortFunctionParams. fromJson collects
 * both values while scanning the object's keys in any order, then checks that both were found
 * before building the result. toJson writes them back in a fixed order, "name" first.
 */
package com.quasabex.tingles.data.remote.functions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SortFunctionJsonAdapter(moshi: Moshi) : JsonAdapter<SortFunction>() {
    /**
     * A key's position in this list is what selectName returns below: "name" is 0 and "params" is
     * 1, and any other key gives -1. The JSON key "name" fills the type property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "params")

    private val mappingFunctionTypeAdapter: JsonAdapter<MappingFunctionType> =
        moshi.adapter(MappingFunctionType::class.java, emptySet(), "type")

    private val sortFunctionParamsAdapter: JsonAdapter<SortFunctionParams> =
        moshi.adapter(SortFunctionParams::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): SortFunction {
        reader.beginObject()
        var type: MappingFunctionType? = null
        var params: SortFunctionParams? = null
        while (reader.hasNext()) {
            // For {"params": {...}, "name": ..., "x": 1} the keys give 1, 0 and -1, so "x" and its
            // value are skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    type = mappingFunctionTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "name", reader)
                    }
                }
                1 -> {
                    params = sortFunctionParamsAdapter.fromJson(reader)
                    if (params == null) {
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null has already failed above with unexpectedNull, so a null here means
        // the key never appeared.
        if (type == null) {
            throw Util.missingProperty("type", "name", reader)
        }
        if (params == null) {
            throw Util.missingProperty("params", "params", reader)
        }
        return SortFunction(type, params)
    }

    override fun toJson(writer: JsonWriter, value: SortFunction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        mappingFunctionTypeAdapter.toJson(writer, value.type)
        writer.name("params")
        sortFunctionParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("SortFunction").append(')')
        }
    }
}
