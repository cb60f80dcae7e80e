/*
 * Converts PlaylistResponse to and from a JSON object. uuid and title go through a non-null string
 * adapter and must be present and non-null. description, coverImage, coverTitleImage and
 * badgeTitle go through a nullable one, so an absent key and an explicit null both leave them
 * null. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaylistResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaylistResponse>() {
  /**
   * The index positions match the when branches in fromJson, from 0 for uuid through 5 for
   * badgeTitle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "title", "description",
      "coverImage", "coverTitleImage", "badgeTitle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Accepts JSON null and returns it as Kotlin null rather than failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun fromJson(reader: JsonReader): PlaylistResponse {
    var uuid: String? = null
    var title: String? = null
    var description: String? = null
    var coverImage: String? = null
    var coverTitleImage: String? = null
    var badgeTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A uuid that is present but null fails here at once; an absent uuid fails only after
        // endObject.
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> coverImage = nullableStringAdapter.fromJson(reader)
        4 -> coverTitleImage = nullableStringAdapter.fromJson(reader)
        5 -> badgeTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"uuid":"a","title":"b","extra":1} leaves description and the image and badge
    // fields null, and extra is ignored.
    return PlaylistResponse(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        coverImage = coverImage,
        coverTitleImage = coverTitleImage,
        badgeTitle = badgeTitle
        )
  }

  override fun toJson(writer: JsonWriter, value: PlaylistResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    // Nullable fields are written even when null, so the output always carries all six keys.
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("coverImage")
    nullableStringAdapter.toJson(writer, value.coverImage)
    writer.name("coverTitleImage")
    nullableStringAdapter.toJson(writer, value.coverTitleImage)
    writer.name("badgeTitle")
    nullableStringAdapter.toJson(writer, value.badgeTitle)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PlaylistResponse").append(')') }
}
