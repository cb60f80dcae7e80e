/*
 * Moshi adapters for mapping-function JSON. A shared base reads and writes the name/params pair,
 * and two thin subclasses fix its params type and its constructor. A separate adapter reads prefix
 * params. Reading walks the object once and dispatches on the index selectName returns. The
 * function is built only after endObject, so the two keys may come in either order.
 */
package com.quasabex.tingles.data.remote.functions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads {"name": type, "params": P} like SortFunctionJsonAdapter: both keys required, others
 * skipped. Moshi finds the subclasses below by the names <Class>JsonAdapter.
 */
abstract class MappingFunctionJsonAdapter<F : MappingFunction<P>, P>(
    moshi: Moshi,
    paramsClass: Class<*>,
    private val create: (MappingFunctionType, P) -> F
) : JsonAdapter<F>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "params")
    private val typeAdapter: JsonAdapter<MappingFunctionType> = moshi.adapter(MappingFunctionType::class.java)
    /**
     * For FilterFunction paramsClass is Any, so Moshi's object adapter hands back maps, lists,
     * strings, doubles, booleans or null, just as the JSON had them.
     */
    private val paramsAdapter: JsonAdapter<P> = moshi.adapter<P>(paramsClass)

    override fun fromJson(reader: JsonReader): F {
        var type: MappingFunctionType? = null
        var params: P? = null
        // Presence is tracked apart from the value because params may be JSON null
        // (FilterFunction's Any?). A check of params == null could not tell a missing key from a
        // null one.
        var hasParams = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With duplicate keys, a later "name" or "params" replaces the earlier value; a
                // JSON null name fails at once.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "name", reader)
                1 -> {
                    params = paramsAdapter.fromJson(reader)
                    hasParams = true
                }
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the payload do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"prefix"} ends the loop with hasParams false, so this throws
        // JsonDataException for params before the type check runs.
        if (!hasParams) throw Util.missingProperty("params", "params", reader)
        @Suppress("UNCHECKED_CAST")
        return create(type ?: throw Util.missingProperty("type", "name", reader), params as P)
    }

    override fun toJson(writer: JsonWriter, value: F?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        typeAdapter.toJson(writer, value.type)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}

/**
 * The data class constructor is passed as create, so fromJson ends in PrefixFunction(type,
 * params).
 */
class PrefixFunctionJsonAdapter(moshi: Moshi) :
    MappingFunctionJsonAdapter<PrefixFunction, PrefixFunctionParams>(moshi, PrefixFunctionParams::class.java, ::PrefixFunction)

class FilterFunctionJsonAdapter(moshi: Moshi) :
    MappingFunctionJsonAdapter<FilterFunction, Any?>(moshi, Any::class.java, ::FilterFunction)

class PrefixFunctionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PrefixFunctionParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

    override fun fromJson(reader: JsonReader): PrefixFunctionParams {
        var items: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for items fails right here, while a missing items key fails only
                // after endObject.
                0 -> items = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"items": 3, "x": 1} skips x and returns PrefixFunctionParams(3).
        return PrefixFunctionParams(items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: PrefixFunctionParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        intAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
