/*
 * Checks that a paginated module page, parsed with the app's NetworkModule Moshi, passes through
 * PaginatedModuleMapper keeping only what it can map. The JSON holds a playlist hlist module and a
 * "podcast" module, and only the playlist module survives. Its items become PlaylistData whose
 * sixth value is the module's trackingTitle. Of its three mapping functions, prefix and sort are
 * kept and shuffle is absent. The video mapper throws, so any attempt to map a video fails the
 * test.
 */
package com.quasabex.tingles.data

import com.quasabex.tingles.base.network2.NetworkModule
import com.quasabex.tingles.data.mapper.ArtistMapper
import com.quasabex.tingles.data.mapper.ArtistPreviewMapper
import com.quasabex.tingles.data.mapper.BannerMapper
import com.quasabex.tingles.data.mapper.ModuleMapper
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper
import com.quasabex.tingles.data.mapper.PlaylistMapper
import com.quasabex.tingles.data.mapper.TextMapper
import com.quasabex.tingles.data.mapper.TriMapper
import com.quasabex.tingles.data.model.PlaylistData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.remote.PaginatedResponse
import com.quasabex.tingles.data.remote.VideoResponse
import com.quasabex.tingles.data.remote.functions.MappingFunctionType
import com.quasabex.tingles.data.remote.functions.PrefixFunction
import com.quasabex.tingles.data.remote.functions.PrefixFunctionParams
import com.quasabex.tingles.data.remote.functions.SortFunction
import com.quasabex.tingles.data.remote.functions.SortFunctionParams
import com.quasabex.tingles.data.remote.modules.ItemType
import com.quasabex.tingles.data.remote.modules.ModuleResponse
import com.quasabex.tingles.data.remote.modules.ModuleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test

class ModulePageTest {

    /**
     * ModuleResponse is read with Any as its item type, so one adapter parses modules of every
     * item type on the page.
     */
    private val adapter: JsonAdapter<PaginatedResponse<ModuleResponse<Any>>> = NetworkModule.createMoshi().adapter(
        Types.newParameterizedType(PaginatedResponse::class.java,
            Types.newParameterizedType(ModuleResponse::class.java, Any::class.java)))

    private val noVideos = object : TriMapper<VideoResponse, String?, String?, VideoData> {
        // Throws AssertionError; the page has no video module, so this must never run.
        override fun map(first: VideoResponse, second: String?, third: String?): VideoData = throw AssertionError()
    }

    /**
     * ModuleMapper gets one mapper per content kind; ArtistPreviewMapper wraps its own
     * ArtistMapper.
     */
    private val mapper = PaginatedModuleMapper(ModuleMapper(ArtistMapper(), noVideos, PlaylistMapper(), BannerMapper(),
        TextMapper(), ArtistPreviewMapper(ArtistMapper())))

    @Test
    fun pageOfModulesKeepsKnownModulesAndMappingFunctions() {
        val page = adapter.fromJson(
            """{"nextPageToken": 3, "items": [
                 {"itemType": "playlist", "type": "hlist", "title": "Genres", "trackingTitle": "genres",
                  "items": [{"uuid": "p1", "title": "Rain"}, {"uuid": "p2", "title": "Tapping"}],
                  "mappingFunctions": [{"name": "prefix", "params": {"items": 1}},
                                       {"name": "shuffle", "params": {}},
                                       {"name": "sort", "params": {"by": "isSeen"}}]},
                 {"itemType": "podcast", "items": []}]}"""
        )!!

        // The second argument is null here; all checks below rest on the page alone.
        val mapped = mapper.mapPage(page, null)

        // total is taken from nextPageToken 3, not from the count of kept modules, which is 1.
        assertEquals(3, mapped.total)
        // single() proves the podcast module was dropped.
        val module = mapped.items.single()
        assertEquals(ModuleType.HLIST, module.moduleType)
        assertEquals(ItemType.PLAYLIST, module.itemType)
        // The lowercase trackingTitle "genres", not the title "Genres", fills the sixth value, and
        // fields missing from the JSON map to null.
        assertEquals(listOf(PlaylistData("p1", "Rain", null, null, null, "genres", null),
            PlaylistData("p2", "Tapping", null, null, null, "genres", null)), module.items)
        // {"items": 1} becomes PrefixFunctionParams(1), and {"by": "isSeen"} becomes
        // SortFunctionParams("isSeen"); shuffle does not appear in the list.
        assertEquals(listOf(PrefixFunction(MappingFunctionType.PREFIX, PrefixFunctionParams(1)),
            SortFunction(MappingFunctionType.SORT, SortFunctionParams("isSeen"))), module.mappingFunctions)
    }
}
