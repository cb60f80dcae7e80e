/*
 * Reads and writes BannerModule as a JSON object through Moshi, which locates this class through
 * the JsonClass annotation on BannerModule. Delegate adapters are resolved once, when Moshi
 * constructs this adapter. fromJson fills one local per key, skips unknown keys and builds the
 * module after the closing brace, while toJson emits all ten keys in their declared order.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannerModuleJsonAdapter(moshi: Moshi) : JsonAdapter<BannerModule>() {

    /**
     * Indices follow this list, and "items" sits at 1 here, unlike in the artist preview adapter.
     * Reordering names therefore requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "items", "itemType", "title",
            "more", "footerTitle", "moreTitle", "moreTrackingTitle",
            "trackingTitle", "mappingFunctions")

    private val nullableModuleTypeAdapter: JsonAdapter<ModuleType?> = moshi.adapter(ModuleType::class.java, emptySet(), "moduleType")

    /**
     * Each element is decoded by the adapter Moshi holds for BannerResponse; with no custom
     * factory that is BannerResponseJsonAdapter, so an element lacking "type" fails the whole
     * module.
     */
    private val listOfBannerResponseAdapter: JsonAdapter<List<BannerResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, BannerResponse::class.java), emptySet(), "items")

    private val nullableItemTypeAdapter: JsonAdapter<ItemType?> = moshi.adapter(ItemType::class.java, emptySet(), "itemType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Null elements are allowed inside the list, and the list itself may be null or absent.
     */
    private val nullableListOfMappingFunctionOfAnyAdapter: JsonAdapter<List<MappingFunction<Any>?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(MappingFunction::class.java, Any::class.java)), emptySet(), "mappingFunctions")

    /**
     * Example: {"items":[{"type":"a"}]} gives one BannerResponse and null for every other field,
     * while {} throws for the missing items.
     */
    override fun fromJson(reader: JsonReader): BannerModule {
        var moduleType: ModuleType? = null
        var items: List<BannerResponse>? = null
        var itemType: ItemType? = null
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
                // An explicit null fails here with the reader's path, before the rest of the
                // object is read.
                1 -> items = listOfBannerResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                2 -> itemType = nullableItemTypeAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> more = nullableStringAdapter.fromJson(reader)
                5 -> footerTitle = nullableStringAdapter.fromJson(reader)
                6 -> moreTitle = nullableStringAdapter.fromJson(reader)
                7 -> moreTrackingTitle = nullableStringAdapter.fromJson(reader)
                8 -> trackingTitle = nullableStringAdapter.fromJson(reader)
                9 -> mappingFunctions = nullableListOfMappingFunctionOfAnyAdapter.fromJson(reader)
                -1 -> {
                    // Keys absent from options are consumed, name then value, so extra fields in
                    // the payload do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BannerModule(
                moduleType = moduleType,
                items = items ?: throw Util.missingProperty("items", "items", reader),
                itemType = itemType,
                title = title,
                more = more,
                footerTitle = footerTitle,
                moreTitle = moreTitle,
                moreTrackingTitle = moreTrackingTitle,
                trackingTitle = trackingTitle,
                mappingFunctions = mappingFunctions)
    }

    /**
     * Null fails before anything is written; wrapping with nullSafe() writes a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: BannerModule?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable fields hand null to their adapters, which write JSON null or, with
        // serializeNulls off, drop the key.
        writer.beginObject()
        writer.name("type")
        nullableModuleTypeAdapter.toJson(writer, value_.moduleType)
        writer.name("items")
        listOfBannerResponseAdapter.toJson(writer, value_.items)
        writer.name("itemType")
        nullableItemTypeAdapter.toJson(writer, value_.itemType)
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
     * Readable name for logs and debugging.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BannerModule)"
    }
}
