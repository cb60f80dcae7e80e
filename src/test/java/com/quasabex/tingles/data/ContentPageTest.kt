/*
 * Checks that a paginated playlist page is read with a plain Moshi adapter, that its items are
 * mapped through PlaylistMapper, and that mapped PlaylistData survives a Parcel round trip. A
 * second test shows that a page without nextPageToken reads as a null token.
 */
package com.quasabex.tingles.data

import android.app.Application
import android.os.Parcel
import com.quasabex.tingles.data.mapper.PlaylistMapper
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.data.remote.PaginatedResponse
import com.quasabex.tingles.data.remote.PlaylistResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentPageTest {

    /**
     * The parameterized type tells Moshi which item class lives inside PaginatedResponse.
     */
    private val adapter: JsonAdapter<PaginatedResponse<PlaylistResponse>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(PaginatedResponse::class.java, PlaylistResponse::class.java))

    @Test
    fun pageOfPlaylistsIsReadAndMapped() {
        val page = adapter.fromJson(
            """{"nextPageToken": 2, "items": [
                 {"uuid": "p1", "title": "Rain", "description": "Soft rain", "coverImage": "https://img/p1.png",
                  "coverTitleImage": null, "badgeTitle": "NEW"},
                 {"uuid": "p2", "title": "Tapping", "description": null, "coverImage": null,
                  "coverTitleImage": null, "badgeTitle": null}]}"""
        )!!
        assertEquals(2, page.nextPageToken)

        // The second argument appears as the sixth PlaylistData value, as the expected object
        // shows.
        val playlists = page.items.map { PlaylistMapper().map(it, "Genres") }
        assertEquals(listOf("p1", "p2"), playlists.map { it.uuid })
        // The explicit null coverTitleImage stays null after mapping.
        assertEquals(PlaylistData("p1", "Rain", "Soft rain", "https://img/p1.png", null, "Genres", "NEW"), playlists[0])

        val parcel = Parcel.obtain()
        // The second playlist has null description and cover, so the round trip also covers null
        // fields.
        playlists[1].writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0)
        assertEquals(playlists[1], PlaylistData.CREATOR.createFromParcel(parcel))
        // Returns the parcel to the platform pool once the check is done.
        parcel.recycle()
    }

    @Test
    fun lastPageHasNoToken() {
        assertNull(adapter.fromJson("""{"items": []}""")!!.nextPageToken)
    }
}
