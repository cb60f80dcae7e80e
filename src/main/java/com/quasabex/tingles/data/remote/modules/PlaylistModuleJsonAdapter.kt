/*
 * Reads and writes PlaylistModule as a JSON object through Moshi. fromJson makes a single pass
 * over the keys, turns each name into an index with options, and decodes the value with the
 * matching adapter held in a field. Once the object is closed it builds the module, failing only
 * if items never arrived. toJson emits the same ten keys in options order. All delegate adapters
 * are requested from the supplied Moshi in the constructor, so it must already know how to handle
 * ModuleType, ItemType, PlaylistResponse and MappingFunction.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.PlaylistResponse
import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaylistModuleJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistModule>() {
    /**
     * Here itemType is index 1 and items index 2, the reverse of the most-played adapter, and the
     * when branches in fromJson rely on exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "itemType", "items", "title",
        "more", "footerTitle", "moreTitle", "moreTrackingTitle",
        "trackingTitle", "mappingFunctions"
    )

    private val nullableModuleTypeAdapter: JsonAdapter<ModuleType?>
            = moshi.adapter(ModuleType::class.java, emptySet(), "moduleType")

    private val nullableItemTypeAdapter: JsonAdapter<ItemType?>
            = moshi.adapter(ItemType::class.java, emptySet(), "itemType")

    /**
     * Each list element is decoded by the adapter the Moshi instance provides for
     * PlaylistResponse, so a malformed playlist entry fails the whole module.
     */
    private val listOfPlaylistResponseAdapter: JsonAdapter<List<PlaylistResponse>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, PlaylistResponse::class.java),
        emptySet(), "items")

    /**
     * One nullable String adapter is shared by title, more, footerTitle, moreTitle,
     * moreTrackingTitle and trackingTitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
            = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfMappingFunctionOfAnyAdapter: JsonAdapter<List<MappingFunction<Any>>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
        MappingFunction::class.java, Any::class.java)), emptySet(), "mappingFunctions")

    /**
     * The locals start null so that keys absent from the input leave their properties null; a
     * duplicated key is simply decoded again, keeping the later value.
     */
    override fun fromJson(reader: JsonReader): PlaylistModule {
        var moduleType: ModuleType? = null
        var itemType: ItemType? = null
        var items: List<PlaylistResponse>? = null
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
                1 -> itemType = nullableItemTypeAdapter.fromJson(reader)
                // A literal null for items is rejected immediately, and the error reports the
                // property and the JSON path.
                2 -> items = listOfPlaylistResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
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
        // The object must be fully consumed before the result is built, so a missing items key
        // surfaces only after the reader has passed the closing brace.
        reader.endObject()
        // Example: {"items":[],"title":"Top"} yields an empty playlist list, title "Top" and all
        // else null, while {"title":"Top"} throws missingProperty for items.
        return PlaylistModule(
            moduleType = moduleType,
            itemType = itemType,
            items = items ?: throw Util.missingProperty("items", "items", reader),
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
     * Null properties are still passed to their adapters here; the writer's serializeNulls setting
     * decides whether they reach the output.
     */
    override fun toJson(writer: JsonWriter, value: PlaylistModule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableModuleTypeAdapter.toJson(writer, value.moduleType)
        writer.name("itemType")
        nullableItemTypeAdapter.toJson(writer, value.itemType)
        writer.name("items")
        listOfPlaylistResponseAdapter.toJson(writer, value.items)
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
     * Returns a constant label naming PlaylistModule, so a printed adapter shows which type it
     * handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PlaylistModule)"
    }
}
