/*
 * Converts VideoResponse to and from JSON with Moshi. Each field is handled by an adapter that is
 * fetched once from the Moshi instance when the object is built. Reading matches keys against a
 * fixed list of names, skips unknown keys and keeps the last value when a key repeats. Required
 * fields are checked only after the object closes. badgeTitle and isSeen are the only fields that
 * may be null or absent, and writing emits all ten keys in a fixed order.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoResponseJsonAdapter (moshi: Moshi) : JsonAdapter <VideoResponse>() {
    /**
     * Each name's position in this list is the index selectName returns and the branch fromJson
     * takes, so reordering the list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid", "title", "thumbnailImage", "duration", "isPremiumOnly",
        "isTinglesOriginal", "artist", "badgeTitle", "isSeen", "playbackConfig"
    )
    /**
     * This one instance serves all three required string fields, and the name passed in is the
     * first field that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "duration")
    /**
     * The primitive Boolean type gets Moshi's non-null adapter, which fails on a JSON null, while
     * the boxed type used below yields null instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPremiumOnly")
    private val artistResponseAdapter: JsonAdapter<ArtistResponse> =
        moshi.adapter(ArtistResponse::class.java, emptySet(), "artist")
    /**
     * This uses the same String type as stringAdapter, but its result is kept as nullable rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "badgeTitle")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSeen")
    private val playbackConfigResponseAdapter: JsonAdapter<PlaybackConfigResponse> = moshi.adapter(
        PlaybackConfigResponse::class.java, emptySet(), "playbackConfig")

    /**
     * Every local starts as null, so after the loop a null means the key never appeared, and for
     * required fields that becomes a missingProperty error.
     */
    override fun fromJson(reader: JsonReader): VideoResponse {
        reader.beginObject()
        var uuid: String? = null
        var title: String? = null
        var thumbnailImage: String? = null
        var duration: Long? = null
        var isPremiumOnly: Boolean? = null
        var isTinglesOriginal: Boolean? = null
        var artist: ArtistResponse? = null
        var badgeTitle: String? = null
        var isSeen: Boolean? = null
        var playbackConfig: PlaybackConfigResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the next selectName would read it as a
                    // name.
                    reader.skipValue()
                }
                // An explicit null fails at once with unexpectedNull, while an absent key fails
                // only after the loop; for example, {"uuid":null} fails here, but {} fails later
                // at the missingProperty check.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> thumbnailImage =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailImage",
                        "thumbnailImage", reader)
                3 -> duration =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
                        reader)
                4 -> isPremiumOnly =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPremiumOnly",
                        "isPremiumOnly", reader)
                5 -> isTinglesOriginal =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isTinglesOriginal",
                        "isTinglesOriginal", reader)
                6 -> artist =
                    artistResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artist",
                        "artist", reader)
                // badgeTitle and isSeen accept null or absence and pass through unchanged.
                7 -> badgeTitle = nullableStringAdapter.fromJson(reader)
                8 -> isSeen = nullableBooleanAdapter.fromJson(reader)
                9 -> playbackConfig = playbackConfigResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackConfig", "playbackConfig", reader)
            }
        }
        // Matching endObject leaves the reader just past this object for the caller.
        reader.endObject()
        // Required fields are checked in argument order, so when both title and artist are
        // missing, title is the one reported.
        return VideoResponse(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            thumbnailImage =
            thumbnailImage ?: throw Util.missingProperty("thumbnailImage", "thumbnailImage",
                reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            isPremiumOnly =
            isPremiumOnly ?: throw Util.missingProperty("isPremiumOnly", "isPremiumOnly", reader),
            isTinglesOriginal =
            isTinglesOriginal ?: throw Util.missingProperty("isTinglesOriginal",
                "isTinglesOriginal", reader),
            artist = artist ?: throw Util.missingProperty("artist", "artist", reader),
            badgeTitle = badgeTitle,
            isSeen = isSeen,
            playbackConfig =
            playbackConfig ?: throw Util.missingProperty("playbackConfig", "playbackConfig", reader)
        )
    }

    /**
     * A null value is rejected here, and writing a null is left to a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: VideoResponse?) {
        if(value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order, and the nullable fields go through the nullable
        // adapters.
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnailImage")
        stringAdapter.toJson(writer, value_.thumbnailImage)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("isPremiumOnly")
        booleanAdapter.toJson(writer, value_.isPremiumOnly)
        writer.name("isTinglesOriginal")
        booleanAdapter.toJson(writer, value_.isTinglesOriginal)
        writer.name("artist")
        artistResponseAdapter.toJson(writer, value_.artist)
        writer.name("badgeTitle")
        nullableStringAdapter.toJson(writer, value_.badgeTitle)
        writer.name("isSeen")
        nullableBooleanAdapter.toJson(writer, value_.isSeen)
        writer.name("playbackConfig")
        playbackConfigResponseAdapter.toJson(writer, value_.playbackConfig)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "VideoResponse" + ")"
    }
}
