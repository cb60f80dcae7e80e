/*
 * Converts ArtistPreviewModule values to and from JSON objects with Moshi. fromJson walks the
 * object's keys once and matches each against options. It passes each value to a delegate adapter
 * held in a field, and builds the module only after the object closes, so keys may arrive in any
 * order. toJson writes the ten keys back in a fixed order through the same delegates. The
 * delegates are fetched from the Moshi instance once, at construction, and both directions share
 * them.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.ArtistPreviewResponse
import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArtistPreviewModuleJsonAdapter(moshi: Moshi) : JsonAdapter<ArtistPreviewModule>() {

    /**
     * The position of each key here is the index selectName returns, so this list must stay in
     * step with the when branches in fromJson: index 2 is "items" and index 9 is
     * "mappingFunctions". The JSON key "type" fills moduleType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "itemType", "items", "title",
            "more", "footerTitle", "moreTitle", "moreTrackingTitle", "trackingTitle",
            "mappingFunctions")

    private val nullableModuleTypeAdapter: JsonAdapter<ModuleType?> = moshi.adapter(ModuleType::class.java, emptySet(), "moduleType")

    private val nullableItemTypeAdapter: JsonAdapter<ItemType?> = moshi.adapter(ItemType::class.java, emptySet(), "itemType")

    private val listOfArtistPreviewResponseAdapter: JsonAdapter<List<ArtistPreviewResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ArtistPreviewResponse::class.java), emptySet(), "items")

    /**
     * One String adapter serves all six text fields; the "title" argument only labels lookup
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfMappingFunctionOfAnyAdapter: JsonAdapter<List<MappingFunction<Any>?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(MappingFunction::class.java, Any::class.java)), emptySet(), "mappingFunctions")

    /**
     * Each key fills a local that stays null until that key is seen, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): ArtistPreviewModule {
        var moduleType: ModuleType? = null
        var itemType: ItemType? = null
        var items: List<ArtistPreviewResponse>? = null
        var title: String? = null
        var more: String? = null
        var footerTitle: String? = null
        var moreTitle: String? = null
        var moreTrackingTitle: String? = null
        var trackingTitle: String? = null
        var mappingFunctions: List<MappingFunction<Any>?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> moduleType = nullableModuleTypeAdapter.fromJson(reader)
                1 -> itemType = nullableItemTypeAdapter.fromJson(reader)
                // An explicit JSON null for items throws JsonDataException at once, while every
                // other field accepts null.
                2 -> items = listOfArtistPreviewResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> more = nullableStringAdapter.fromJson(reader)
                5 -> footerTitle = nullableStringAdapter.fromJson(reader)
                6 -> moreTitle = nullableStringAdapter.fromJson(reader)
                7 -> moreTrackingTitle = nullableStringAdapter.fromJson(reader)
                8 -> trackingTitle = nullableStringAdapter.fromJson(reader)
                9 -> mappingFunctions = nullableListOfMappingFunctionOfAnyAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for keys not in options, and the name and its whole
                    // value, nested or not, are skipped so the loop stays aligned. Example:
                    // {"type":"hlist","x":{"y":1},"items":[]} yields 0, then -1, then 2.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only an items key that never appeared reaches this throw, which reports the reader's
        // path.
        return ArtistPreviewModule(
                moduleType = moduleType,
                itemType = itemType,
                items = items ?: throw Util.missingProperty("items", "items", reader),
                title = title,
                more = more,
                footerTitle = footerTitle,
                moreTitle = moreTitle,
                moreTrackingTitle = moreTrackingTitle,
                trackingTitle = trackingTitle,
                mappingFunctions = mappingFunctions)
    }

    /**
     * Every key is written even when its value is null; with the writer's default serializeNulls
     * off, Moshi drops null-valued names, so only set fields appear.
     */
    override fun toJson(writer: JsonWriter, value_: ArtistPreviewModule?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableModuleTypeAdapter.toJson(writer, value_.moduleType)
        writer.name("itemType")
        nullableItemTypeAdapter.toJson(writer, value_.itemType)
        writer.name("items")
        listOfArtistPreviewResponseAdapter.toJson(writer, value_.items)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("more")
        nullableStringAdapter.toJson(writer, value_.more)
        writer.name("footerTitle")
        nullableStringAdapter.toJson(writer, value_.footerTitle)
        writer.name("moreTitle")
        nullableStringAdapter.toJson(writer, value_.moreTitle)
        writer.name("moreTrackingTitle")
        nullableStringAdapter.toJson(writer, value_.moreTrackingTitle)
        writer.name("trackingTitle")
        nullableStringAdapter.toJson(writer, value_.trackingTitle)
        writer.name("mappingFunctions")
        nullableListOfMappingFunctionOfAnyAdapter.toJson(writer, value_.mappingFunctions)
        writer.endObject()
    }

    /**
     * Gives a readable name when this adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ArtistPreviewModule)"
    }
}
