/*
 * Reads and writes VideoModule values as JSON objects through Moshi. The constructor resolves one
 * delegate adapter per distinct field type, and fromJson and toJson share them; a single nullable
 * String adapter serves all six string fields. fromJson collects each recognized key into a local
 * and skips unknown keys. It builds the VideoModule only after the whole object is consumed, while
 * toJson writes every property under its JSON key in declaration order.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.VideoResponse
import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoModuleJsonAdapter(moshi: Moshi) : JsonAdapter<VideoModule>() {
  /**
   * Positions in this list are the selectName results matched in fromJson, so reordering keys
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "itemType", "items",
      "title", "more", "footerTitle", "moreTitle", "moreTrackingTitle", "trackingTitle",
      "mappingFunctions")

  /**
   * The last argument only names the property in error messages.
   */
  private val nullableModuleTypeAdapter: JsonAdapter<ModuleType?> = moshi.adapter(ModuleType::class.java,
      emptySet(), "moduleType")

  private val nullableItemTypeAdapter: JsonAdapter<ItemType?> = moshi.adapter(ItemType::class.java,
      emptySet(), "itemType")

  /**
   * A parameterized List<VideoResponse> type lets each element decode through whatever adapter
   * Moshi has for VideoResponse; it is non-nullable because items is required.
   */
  private val listOfVideoResponseAdapter: JsonAdapter<List<VideoResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoResponse::class.java), emptySet(),
      "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The element type is itself parameterized, giving List<MappingFunction<Any>>, and the outer
   * list may be null.
   */
  private val nullableListOfMappingFunctionOfAnyAdapter: JsonAdapter<List<MappingFunction<Any>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(MappingFunction::class.java,
      Any::class.java)), emptySet(), "mappingFunctions")

  override fun fromJson(reader: JsonReader): VideoModule {
    var moduleType: ModuleType? = null
    var itemType: ItemType? = null
    // items is nullable here only so a missing key can be detected after the loop.
    var items: List<VideoResponse>? = null
    var title: String? = null
    var more: String? = null
    var footerTitle: String? = null
    var moreTitle: String? = null
    var moreTrackingTitle: String? = null
    var trackingTitle: String? = null
    var mappingFunctions: List<MappingFunction<Any>>? = null
    reader.beginObject()
    // Duplicate keys are not rejected; a later occurrence overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> moduleType = nullableModuleTypeAdapter.fromJson(reader)
        1 -> itemType = nullableItemTypeAdapter.fromJson(reader)
        2 -> {
            // An explicit "items": null fails here with unexpectedNull, a different error from the
            // missing-key one raised at construction.
            items = listOfVideoResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
        }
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
           // selectName leaves an unmatched name unread, so skipName must run before skipValue to
           // keep the reader aligned.
           reader.skipValue()
        }
      }
    }
    reader.endObject()
        return VideoModule(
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

  override fun toJson(writer: JsonWriter, value: VideoModule?) {
    // Wrapping with nullSafe() intercepts nulls before this method runs, so this branch fires only
    // when the adapter is used unwrapped.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // moduleType is written back under "type", mirroring the key read at index 0.
    writer.name("type")
    nullableModuleTypeAdapter.toJson(writer, value.moduleType)
    writer.name("itemType")
    nullableItemTypeAdapter.toJson(writer, value.itemType)
    writer.name("items")
    listOfVideoResponseAdapter.toJson(writer, value.items)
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
   * Capacity 33 matches the result exactly: 21 for the prefix, 11 for "VideoModule" and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VideoModule").append(')')
    }
}
