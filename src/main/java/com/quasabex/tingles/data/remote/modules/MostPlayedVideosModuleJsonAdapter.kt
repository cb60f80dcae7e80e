/*
 * Converts MostPlayedVideosModule to and from a JSON object with Moshi. fromJson walks the
 * object's keys once, matches each name against options by index, and hands the value to the
 * per-type adapter built in the constructor. After endObject it assembles the module from the
 * collected values. toJson writes all ten keys back in a fixed order through the same adapters.
 * The constructor asks the given Moshi for adapters for ModuleType, ItemType, List and
 * MappingFunction up front, so a type it cannot adapt fails when the adapter is built rather than
 * during parsing.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MostPlayedVideosModuleJsonAdapter(moshi: Moshi) : JsonAdapter<MostPlayedVideosModule>() {
    /**
     * The position of each name is the index selectName returns, so reordering this list means
     * renumbering the when branches in fromJson; here items is 1 and itemType 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "items", "itemType", "title",
        "more", "footerTitle", "moreTitle", "moreTrackingTitle",
        "trackingTitle", "mappingFunctions"
    )

    private val nullableModuleTypeAdapter: JsonAdapter<ModuleType?>
            = moshi.adapter(ModuleType::class.java, emptySet(), "moduleType")

    /**
     * Elements are typed Any, so Moshi returns its generic forms: maps for objects, lists for
     * arrays, doubles for numbers, and strings and booleans as they are.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(), "items")

    private val nullableItemTypeAdapter: JsonAdapter<ItemType?>
            = moshi.adapter(ItemType::class.java, emptySet(), "itemType")

    /**
     * This one nullable String adapter serves all six string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
            = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfMappingFunctionOfAnyAdapter: JsonAdapter<List<MappingFunction<Any>>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
        MappingFunction::class.java, Any::class.java)), emptySet(), "mappingFunctions")

    /**
     * Each slot starts null, so an absent key leaves its property null. If the input repeats a
     * key, its value is read again and the last one wins.
     */
    override fun fromJson(reader: JsonReader): MostPlayedVideosModule {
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
            when (reader.selectName(options)) {
                0 -> moduleType = nullableModuleTypeAdapter.fromJson(reader)
                // items may not be null: an explicit JSON null throws here, and the error names
                // the property and the reader's path.
                1 -> items = listOfAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                2 -> itemType = nullableItemTypeAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> more = nullableStringAdapter.fromJson(reader)
                5 -> footerTitle = nullableStringAdapter.fromJson(reader)
                6 -> moreTitle = nullableStringAdapter.fromJson(reader)
                7 -> moreTrackingTitle = nullableStringAdapter.fromJson(reader)
                8 -> trackingTitle = nullableStringAdapter.fromJson(reader)
                9 -> mappingFunctions = nullableListOfMappingFunctionOfAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before items is checked, so a missing items key is reported only
        // after the whole object has been read.
        reader.endObject()
        // Example: {"type":null,"items":[]} gives a module with an empty items list and every
        // other property null, while {"title":"x"} throws missingProperty for items.
        return MostPlayedVideosModule(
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
     * Every property is written, including null ones; whether a null one appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MostPlayedVideosModule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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
     * Returns a fixed label naming the target type, which shows up when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MostPlayedVideosModule)"
    }
}
