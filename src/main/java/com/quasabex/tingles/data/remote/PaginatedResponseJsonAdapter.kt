/*
 * Reads and writes a generic page object that holds an optional integer token and a list of T. The
 * element type arrives at construction in types, and a List adapter for that type is resolved
 * once. fromJson then fills both fields in any key order, requiring items but accepting a null or
 * absent token.
 */
package com.quasabex.tingles.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * types must have at least one entry, and its first element is the item type, for example
 * ArtistResponse for PaginatedResponse<ArtistResponse>.
 */
class PaginatedResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<PaginatedResponse<T>>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("nextPageToken", "items")

    /**
     * Requesting the boxed Integer type gives an adapter that accepts null, which the token needs.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "nextPageToken"
    )

    private val listOfTAdapter: JsonAdapter<List<T>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, types[0]),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): PaginatedResponse<T> {
        var nextPageToken: Int? = null
        var items: List<T>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"items":[]} leaves the token null and yields an empty list, while "items":null
                // throws.
                0 -> nextPageToken = nullableIntAdapter.fromJson(reader)
                1 -> items = listOfTAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaginatedResponse(
            nextPageToken = nextPageToken,
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, paginatedResponse: PaginatedResponse<T>?) {
        if (paginatedResponse == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextPageToken")
        nullableIntAdapter.toJson(writer, paginatedResponse.nextPageToken)
        writer.name("items")
        listOfTAdapter.toJson(writer, paginatedResponse.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaginatedResponse)"
}
