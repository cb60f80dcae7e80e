/*
 * Reads and writes PremiumPromotionResponse as a JSON object of four string fields, all handled by
 * one shared string adapter from the Moshi instance. Decoding loops over the keys, matches each
 * against the options table by position and skips unknown keys. The object is built only after
 * endObject, once every field has been seen. Encoding writes all four fields in a fixed order.
 */
package com.quasabex.tingles.data.remote.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PremiumPromotionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PremiumPromotionResponse>() {
  /**
   * selectName returns each key's position in this list, so the order here must match the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "callToAction",
      "billingInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The initial capacity of 46 is the exact length: 21 characters of prefix, 24 of the class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PremiumPromotionResponse").append(')') }

  override fun fromJson(reader: JsonReader): PremiumPromotionResponse {
    var title: String? = null
    var message: String? = null
    var callToAction: String? = null
    var billingInfo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins; an explicit JSON null
      // throws unexpectedNull instead.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> callToAction = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("callToAction", "callToAction", reader)
        3 -> billingInfo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("billingInfo", "billingInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, which raises missingProperty
    // naming that field.
    return PremiumPromotionResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        callToAction = callToAction ?: throw Util.missingProperty("callToAction", "callToAction",
            reader),
        billingInfo = billingInfo ?: throw Util.missingProperty("billingInfo", "billingInfo",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PremiumPromotionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("callToAction")
    stringAdapter.toJson(writer, value.callToAction)
    writer.name("billingInfo")
    stringAdapter.toJson(writer, value.billingInfo)
    writer.endObject()
  }
}
