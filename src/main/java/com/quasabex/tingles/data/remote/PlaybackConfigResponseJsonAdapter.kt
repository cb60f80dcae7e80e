/*
 * Converts PlaybackConfigResponse to and from a JSON object with the keys isSquareRatio, landscape
 * and portrait. Reading collects each known key into a nullable local, skips unknown keys, and
 * builds the object only after the closing brace, so a missing key or an explicit null fails
 * instead of falling back to a default. Writing always emits all three keys in a fixed order.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaybackConfigResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaybackConfigResponse>() {
  /**
   * The order here fixes the indices matched in fromJson: 0 is isSquareRatio, 1 is landscape, 2 is
   * portrait.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isSquareRatio", "landscape",
      "portrait")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSquareRatio")

  /**
   * One adapter serves both the landscape and the portrait fields.
   */
  private val centerConfigResponseAdapter: JsonAdapter<CenterConfigResponse> =
      moshi.adapter(CenterConfigResponse::class.java, emptySet(), "landscape")

  override fun fromJson(reader: JsonReader): PlaybackConfigResponse {
    var isSquareRatio: Boolean? = null
    var landscape: CenterConfigResponse? = null
    var portrait: CenterConfigResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> isSquareRatio = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSquareRatio",
            "isSquareRatio", reader)
        1 -> landscape = centerConfigResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("landscape", "landscape", reader)
        2 -> portrait = centerConfigResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("portrait", "portrait", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"isSquareRatio":true,"landscape":{...}} has no portrait key, so construction
    // throws a missing-property error for portrait.
    return PlaybackConfigResponse(
        isSquareRatio = isSquareRatio ?: throw Util.missingProperty("isSquareRatio", "isSquareRatio",
            reader),
        landscape = landscape ?: throw Util.missingProperty("landscape", "landscape", reader),
        portrait = portrait ?: throw Util.missingProperty("portrait", "portrait", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: PlaybackConfigResponse?) {
    // Null is rejected here; callers writing nullable values need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSquareRatio")
    booleanAdapter.toJson(writer, value.isSquareRatio)
    writer.name("landscape")
    centerConfigResponseAdapter.toJson(writer, value.landscape)
    writer.name("portrait")
    centerConfigResponseAdapter.toJson(writer, value.portrait)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PlaybackConfigResponse").append(')') }
}
