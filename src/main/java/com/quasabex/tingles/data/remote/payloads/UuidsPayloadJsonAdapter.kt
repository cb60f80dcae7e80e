/*
 * Converts between UuidsPayload and a JSON object whose single "uuids" field holds an array of
 * strings. Reading goes field by field and hands the array to a list adapter taken from the Moshi
 * instance at construction. Unknown keys are skipped, while a null or absent "uuids" stops the
 * read with an exception.
 */
package com.quasabex.tingles.data.remote.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UuidsPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UuidsPayload>() {
  /**
   * selectName maps the key "uuids" to index 0; any other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuids")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "uuids")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UuidsPayload").append(')') }

  override fun fromJson(reader: JsonReader): UuidsPayload {
    var uuids: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once rather than leaving the field unset until the end check.
        0 -> uuids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuids",
            "uuids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UuidsPayload(
        uuids = uuids ?: throw Util.missingProperty("uuids", "uuids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UuidsPayload?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuids")
    listOfStringAdapter.toJson(writer, value.uuids)
    writer.endObject()
  }
}
