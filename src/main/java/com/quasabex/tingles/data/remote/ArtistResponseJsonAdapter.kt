/*
 * Reads and writes ArtistResponse as a flat JSON object of six string properties. Four are
 * required and go through one non-null String adapter, while description and contentLanguage share
 * a nullable adapter and may be null or absent. fromJson collects values into local nullables in
 * any key order and builds the object only after the closing brace, so a missing required key is
 * reported as missing rather than as a null.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArtistResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArtistResponse>() {
    /**
     * Positions 0 to 5 are the branch numbers used in fromJson, so reordering these names requires
     * reordering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uuid",
            "name",
            "profileImage",
            "previewVideoDash",
            "description",
            "contentLanguage"
        )

    /**
     * Shared by uuid, name, profileImage and previewVideoDash, even though it is requested under
     * the uuid name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    override fun fromJson(reader: JsonReader): ArtistResponse {
        var uuid: String? = null
        var name: String? = null
        var profileImage: String? = null
        var previewVideoDash: String? = null
        var description: String? = null
        var contentLanguage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> profileImage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileImage", "profileImage", reader)
                3 -> previewVideoDash = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("previewVideoDash", "previewVideoDash", reader)
                // There is no null check here, so a JSON null and an absent key both leave the
                // value null; for example
                // {"uuid":"a","name":"b","profileImage":"c","previewVideoDash":"d"} yields null
                // description and contentLanguage.
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> contentLanguage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field is checked only after the whole object is read, so dropping
        // previewVideoDash from the example above fails here with a missing-property error.
        return ArtistResponse(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            profileImage = profileImage ?: throw Util.missingProperty("profileImage", "profileImage", reader),
            previewVideoDash = previewVideoDash ?: throw Util.missingProperty("previewVideoDash", "previewVideoDash", reader),
            description = description,
            contentLanguage = contentLanguage
        )
    }

    override fun toJson(writer: JsonWriter, value: ArtistResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("profileImage")
        stringAdapter.toJson(writer, value.profileImage)
        writer.name("previewVideoDash")
        stringAdapter.toJson(writer, value.previewVideoDash)
        // The name is always written, but when the value is null, whether the pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("contentLanguage")
        nullableStringAdapter.toJson(writer, value.contentLanguage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArtistResponse)"
}
