/*
 * Converts between JSON objects and TextResponse values using Moshi. fromJson walks the object's
 * keys once against a prebuilt options table, and toJson writes both fields back in a fixed order.
 * A non-null String adapter requires "text" to be present and non-null, while a nullable one lets
 * "icon" be absent or null.
 */
package com.quasabex.tingles.data.remote.modules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TextResponse>() {
  /**
   * Index order here is what selectName returns in fromJson: "text" gives 0, "icon" gives 1, and
   * any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  override fun fromJson(reader: JsonReader): TextResponse {
    var text: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit "text": null fails here, before the missing-key check below.
            text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> icon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
           reader.skipName()
           // selectName does not consume an unmatched name, so the name must be skipped before its
           // value.
           reader.skipValue()
        }
      }
    }
    reader.endObject()
        // For {"icon":"x"} the loop ends with text still null, so this throws a missing-property
        // error.
        return TextResponse(
                text = text ?: throw Util.missingProperty("text", "text", reader),
            icon = icon
        )
  }

  override fun toJson(writer: JsonWriter, value: TextResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of the result: 21 for the prefix, 12 for "TextResponse" and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TextResponse").append(')')
    }
}
