/*
 * Converts an ArtistModule to and from a JSON object with ten known keys, using one Moshi adapter
 * per value type. fromJson fills one local variable per key as the keys arrive in any order and
 * skips unknown keys. Once the object closes, it builds the module. Only items is enforced, and
 * all other fields stay null when they are absent. toJson writes all ten keys in a fixed order,
 * starting with "type" and ending with "mappingFunctions".
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.ArtistResponse
import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArtistModuleJsonAdapter(moshi: Moshi) : JsonAdapter<ArtistModule>() {
    /**
     * Order matters here. Each key's position is the branch number used in fromJson, so "type" is
     * 0, "items" is 1 and "mappingFunctions" is 9. Inserting a key in the middle shifts every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "items", "itemType", "title", "more", "footerTitle", "moreTitle", "moreTrackingTitle",
        "trackingTitle", "mappingFunctions"
    )

    private val nullableModuleTypeAdapter: JsonAdapter<ModuleType?> =
        moshi.adapter(ModuleType::class.java, emptySet(), "moduleType")

    private val listOfArtistResponseAdapter: JsonAdapter<List<ArtistResponse>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, ArtistResponse::class.java), emptySet(), "items")

    private val nullableItemTypeAdapter: JsonAdapter<ItemType?> =
        moshi.adapter(ItemType::class.java, emptySet(), "itemType")

    /**
     * Shared by all six optional String fields, from title to trackingTitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Built as the parameterized type List<MappingFunction<Any>>, so Moshi looks up an adapter for
     * the generic element type rather than for a raw list.
     */
    private val nullableListOfMappingFunctionOfAnyAdapter: JsonAdapter<List<MappingFunction<Any>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(MappingFunction::class.java, Any::class.java)), emptySet(),
            "mappingFunctions")

    override fun fromJson(reader: JsonReader): ArtistModule {
        reader.beginObject()
        var moduleType: ModuleType? = null
        var items: List<ArtistResponse>? = null
        var itemType: ItemType? = null
        var title: String? = null
        var more: String? = null
        var footerTitle: String? = null
        var moreTitle: String? = null
        var moreTrackingTitle: String? = null
        var trackingTitle: String? = null
        var mappingFunctions: List<MappingFunction<Any>>? = null
        // Each key overwrites its variable, so a repeated key keeps its last value. The nullable
        // fields take whatever their adapter returns, null included, with no check.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    moduleType = nullableModuleTypeAdapter.fromJson(reader)
                }
                1 -> {
                    items = listOfArtistResponseAdapter.fromJson(reader)
                    // items is the only non-nullable property, so a JSON null for it fails at
                    // once, naming both the property and the JSON key.
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
                2 -> {
                    itemType = nullableItemTypeAdapter.fromJson(reader)
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    more = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    footerTitle = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    moreTitle = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    moreTrackingTitle = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    trackingTitle = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    mappingFunctions = nullableListOfMappingFunctionOfAnyAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"type": ..., "title": "x"} with no items key, the loop finishes normally and the
        // failure happens here. An empty array for items passes.
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }

        return ArtistModule(moduleType, items, itemType, title, more, footerTitle, moreTitle,
            moreTrackingTitle, trackingTitle, mappingFunctions)
    }

    override fun toJson(writer: JsonWriter, value: ArtistModule?) {
        // Null input is refused instead of being written as JSON null; wrap the adapter with
        // nullSafe() wherever a null value is possible.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. Whether such pairs reach the output
        // depends on how the writer handles nulls.
        writer.name("type")
        nullableModuleTypeAdapter.toJson(writer, value.moduleType)
        writer.name("items")
        listOfArtistResponseAdapter.toJson(writer, value.items)
        writer.name("itemType")
        nullableItemTypeAdapter.toJson(writer, value.itemType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("more")
        nullableStringAdapter.toJson(writer, value.more)
        writer.name("footerTitle")
        nullableStringAdapter.toJson(writer, value.footerTitle)
        writer.name("moreTitle")
        nullableStringAdapter.toJson(writer, value.moreTitle)
        writer.name("moreTrackingTitle")
        nullableStringAdapter.toJson(writer, value.moreTrackingTitle)
        writer.name("trackingTitle")
        nullableStringAdapter.toJson(writer, value.trackingTitle)
        writer.name("mappingFunctions")
        nullableListOfMappingFunctionOfAnyAdapter.toJson(writer, value.mappingFunctions)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of the resulting label, so the builder never needs to grow.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ArtistModule").append(')')
        }
    }
}
