/*
 * Converts a remote module, whose items form a mixed list, into ModuleData by dispatching each
 * item on its runtime type to the matching item mapper. Module-level fields are copied across. The
 * module's tracking title goes to every item mapper that takes one, and a playlist uuid reaches
 * only video items. The two entry points differ only in that uuid: the Mapper map always passes
 * null.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.model.VideoData
import com.quasabex.tingles.data.remote.ArtistPreviewResponse
import com.quasabex.tingles.data.remote.ArtistResponse
import com.quasabex.tingles.data.remote.PlaylistResponse
import com.quasabex.tingles.data.remote.VideoResponse
import com.quasabex.tingles.data.remote.modules.BannerResponse
import com.quasabex.tingles.data.remote.modules.ModuleResponse
import com.quasabex.tingles.data.remote.modules.TextResponse
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class ModuleMapper @Inject constructor(
    private val artistMapper: ArtistMapper,
    private val videoMapper: @JvmSuppressWildcards TriMapper<VideoResponse, String?, String?, VideoData>,
    private val playlistMapper: PlaylistMapper,
    private val bannerMapper: BannerMapper,
    private val textMapper: TextMapper,
    private val artistPreviewMapper: ArtistPreviewMapper
) : Mapper<ModuleResponse<Any>, ModuleData<Any>> {
    override fun map(from: ModuleResponse<Any>) = from.run {
        // mappingFunctions stays null when absent, while null entries are removed from a list that
        // is present.
        ModuleData(
            moduleType = moduleType,
            items = mapItems(items, null, trackingTitle),
            itemType = itemType,
            title = title,
            footerTitle = footerTitle,
            trackingTitle = trackingTitle,
            more = more,
            moreTitle = moreTitle,
            moreTrackingTitle = moreTrackingTitle,
            mappingFunctions = mappingFunctions?.filterNotNull()
        )
    }

    /**
     * PaginatedModuleMapper calls this so each video item can carry the playlist uuid it was
     * given.
     */
    fun mapModule(from: ModuleResponse<Any>, playlistUuid: String?): ModuleData<Any> = from.run {
        ModuleData(
            moduleType = moduleType,
            items = mapItems(items, playlistUuid, trackingTitle),
            itemType = itemType,
            title = title,
            footerTitle = footerTitle,
            trackingTitle = trackingTitle,
            more = more,
            moreTitle = moreTitle,
            moreTrackingTitle = moreTrackingTitle,
            mappingFunctions = mappingFunctions?.filterNotNull()
        )
    }

    /**
     * Items of any other type are dropped by mapNotNull, so the result can be shorter than the
     * input: [ArtistResponse, an unknown type, VideoResponse] yields two items.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun mapItems(items: List<Any>, playlistUuid: String?, trackingTitle: String?): List<Any> =
        items.mapNotNull {
            // TextResponse is the only item type mapped without the tracking title.
            when (it) {
                is ArtistResponse -> artistMapper.map(it, trackingTitle)
                is VideoResponse -> videoMapper.map(it, playlistUuid, trackingTitle)
                is PlaylistResponse -> playlistMapper.map(it, trackingTitle)
                is TextResponse -> textMapper.map(it)
                is BannerResponse -> bannerMapper.map(it, trackingTitle)
                is ArtistPreviewResponse -> artistPreviewMapper.map(it, trackingTitle)
                else -> null
            }
        }
}
