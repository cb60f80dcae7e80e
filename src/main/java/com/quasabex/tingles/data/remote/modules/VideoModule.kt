/*
 * Holds one video module from the remote response and exposes it through the
 * ModuleResponse<VideoResponse> contract. Only items is non-null, and the JSON key "type" maps
 * onto moduleType.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.VideoResponse
import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi resolves VideoModuleJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class VideoModule(
    @Json(name = "type")
    override val moduleType: ModuleType?,
    override val itemType: ItemType?,
    override val items: List<VideoResponse>,
    override val title: String?,
    override val more: String?,
    override val footerTitle: String?,
    override val moreTitle: String?,
    override val moreTrackingTitle: String?,
    override val trackingTitle: String?,
    override val mappingFunctions: List<MappingFunction<Any>>?
) : ModuleResponse<VideoResponse>
