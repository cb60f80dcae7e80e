/*
 * Converts RecentlyPlayedModule to and from a JSON object with ten known keys. An adapter for each
 * property type is resolved once from the Moshi instance at construction and reused on every call.
 * fromJson accepts keys in any order and skips unknown keys. It gathers values into locals and
 * only then builds the module, failing if items is null or absent. toJson writes all ten keys in a
 * fixed order and passes null properties to their adapters.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecentlyPlayedModuleJsonAdapter(moshi: Moshi) : JsonAdapter<RecentlyPlayedModule>() {
    /**
     * The position of each key here is the index that selectName returns, and the branches in
     * fromJson depend on it: 0 is "type" and 9 is "mappingFunctions". Reordering this list without
     * changing those branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "items", "itemType",
        "title", "more", "footerTitle", "moreTitle", "moreTrackingTitle", "trackingTitle",
        "mappingFunctions")

    /**
     * The third argument is the property name Moshi reports in error messages for this adapter.
     */
    private val nullableModuleTypeAdapter: JsonAdapter<ModuleType?> =
        moshi.adapter(ModuleType::class.java, emptySet(), "moduleType")

    /**
     * Because the element type is Any, Moshi decodes each element to a Map, List, String, Double,
     * Boolean or null. The list itself must not be null, and fromJson checks that.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "items")

    private val nullableItemTypeAdapter: JsonAdapter<ItemType?> =
        moshi.adapter(ItemType::class.java, emptySet(), "itemType")

    /**
     * This one String adapter serves all six nullable string properties, even though it is created
     * under the name title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The nested type List<MappingFunction<Any>> is built so that Moshi can find an adapter for
     * MappingFunction with its type argument.
     */
    private val nullableListOfMappingFunctionOfAnyAdapter:
            JsonAdapter<List<MappingFunction<Any>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(MappingFunction::class.java, Any::class.java)), emptySet(),
            "mappingFunctions")

    /**
     * Every local starts as null, so any key missing from the JSON leaves its property null. If a
     * key appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): RecentlyPlayedModule {
        var moduleType: ModuleType? = null
        var items: List<Any>? = null
        var itemType: ItemType? = null
        var title: String? = null
        var more: String? = null
        var footerTitle: String? = null
        var moreTitle: String? = null
        var moreTrackingTitle: String? = null
        var trackingTitle: String? = null
        var mappingFunctions: List<MappingFunction<Any>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 if the name is not in it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be skipped so the reader lands on the next
                    // key. skipValue also consumes a whole nested object or array.
                    reader.skipValue()
                }
                0 -> moduleType = nullableModuleTypeAdapter.fromJson(reader)
                // An explicit null fails here at once. For example, {"items": null} throws a
                // JsonDataException that names items.
                1 -> items = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)
                2 -> itemType = nullableItemTypeAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> more = nullableStringAdapter.fromJson(reader)
                5 -> footerTitle = nullableStringAdapter.fromJson(reader)
                6 -> moreTitle = nullableStringAdapter.fromJson(reader)
                7 -> moreTrackingTitle = nullableStringAdapter.fromJson(reader)
                8 -> trackingTitle = nullableStringAdapter.fromJson(reader)
                9 -> mappingFunctions =
                    nullableListOfMappingFunctionOfAnyAdapter.fromJson(reader)
            }
        }
        // This consumes the closing brace, which leaves the reader just past this object for the
        // caller.
        reader.endObject()
        return RecentlyPlayedModule(
            moduleType = moduleType,
            items = items ?: throw Util.missingProperty("items", "items", reader),
            itemType = itemType,
            title = title,
            more = more,
            footerTitle = footerTitle,
            moreTitle = moreTitle,
            moreTrackingTitle = moreTrackingTitle,
            trackingTitle = trackingTitle,
            mappingFunctions = mappingFunctions
        )
    }

    /**
     * A null module is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RecentlyPlayedModule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each nullable property, even when null, is passed to its adapter after its key is
        // written. Whether the key then appears with null or is dropped depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        nullableModuleTypeAdapter.toJson(writer, value.moduleType)
        writer.name("items")
        listOfAnyAdapter.toJson(writer, value.items)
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

    /**
     * The capacity of 42 is the exact length of the result: 21 characters of prefix, 20 for the
     * type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RecentlyPlayedModule").append(')')
    }
}
