/*
 * Converts a page of remote modules into an ItemPage, sending each non-null module through
 * ModuleMapper.mapModule. The map entry point passes no playlist uuid, while mapPage hands its
 * uuid to every module.
 */
package com.quasabex.tingles.data.mapper

import com.quasabex.tingles.data.model.ItemPage
import com.quasabex.tingles.data.model.ModuleData
import com.quasabex.tingles.data.remote.PaginatedResponse
import com.quasabex.tingles.data.remote.modules.ModuleResponse
import javax.inject.Inject

class PaginatedModuleMapper @Inject constructor(private val moduleMapper: ModuleMapper) :
    Mapper<PaginatedResponse<ModuleResponse<Any>>, ItemPage<ModuleData<Any>>> {
    override fun map(from: PaginatedResponse<ModuleResponse<Any>>) = from.run {
        // The response's nextPageToken is stored in the page's total field.
        ItemPage(
            total = nextPageToken,
            items = mapItems(items, null)
        )
    }

    fun mapPage(from: PaginatedResponse<ModuleResponse<Any>>, playlistUuid: String?) = from.run {
        ItemPage(
            total = nextPageToken,
            items = mapItems(items, playlistUuid)
        )
    }

    // Null modules are skipped
    fun mapItems(items: List<ModuleResponse<Any>?>, playlistUuid: String?): List<ModuleData<Any>> =
        items.mapNotNull { response -> response?.let { moduleMapper.mapModule(it, playlistUuid) } }
}
