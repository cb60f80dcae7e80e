/*
 * Holds one decoded playlist module as a ModuleResponse whose items are PlaylistResponse values,
 * with the JSON key "type" filling moduleType.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.PlaylistResponse
import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves this class to PlaylistModuleJsonAdapter; items is the only non-null property, so
 * every other key may be absent or null in the input.
 */
@JsonClass(generateAdapter = true)
data class PlaylistModule (
    @Json(name = "type")
    override val moduleType: ModuleType?,
    override val itemType: ItemType?,
    override val items: List<PlaylistResponse>,
    override val title: String?,
    override val more: String?,
    override val footerTitle: String?,
    override val moreTitle: String?,
    override val moreTrackingTitle: String?,
    override val trackingTitle: String?,
    override val mappingFunctions: List<MappingFunction<Any>>?
) : ModuleResponse<PlaylistResponse>
