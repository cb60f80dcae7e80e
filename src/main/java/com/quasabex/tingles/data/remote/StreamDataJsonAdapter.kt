/*
 * Converts StreamData to and from a JSON object whose quality keys are the literal names 720p,
 * 360p and 240p rather than the Kotlin property names. Every field uses the same nullable string
 * adapter, so reading never fails on a missing or null key; any absent field is simply null.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StreamDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamData>() {
  /**
   * The order matches the when branches: 0 is dash, 1 is 720p, 2 is 360p, 3 is 240p.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dash", "720p", "360p", "240p")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dash")

  override fun fromJson(reader: JsonReader): StreamData {
    var dash: String? = null
    var hd720p: String? = null
    var sd360p: String? = null
    var sd240p: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No value here is required, so deciding whether a stream is usable is left to
        // checkStreamAvailable.
        0 -> dash = nullableStringAdapter.fromJson(reader)
        1 -> hd720p = nullableStringAdapter.fromJson(reader)
        2 -> sd360p = nullableStringAdapter.fromJson(reader)
        3 -> sd240p = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamData(
        dash = dash,
        hd720p = hd720p,
        sd360p = sd360p,
        sd240p = sd240p
        )
  }

  override fun toJson(writer: JsonWriter, value: StreamData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in their JSON spelling, so reading the output back maps each value to the
    // same field.
    writer.name("dash")
    nullableStringAdapter.toJson(writer, value.dash)
    writer.name("720p")
    nullableStringAdapter.toJson(writer, value.hd720p)
    writer.name("360p")
    nullableStringAdapter.toJson(writer, value.sd360p)
    writer.name("240p")
    nullableStringAdapter.toJson(writer, value.sd240p)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("StreamData").append(')') }
}
