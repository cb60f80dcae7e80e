/*
 * Describes a module of artist previews read from JSON, with the same fields as ArtistModule. The
 * "type" key fills moduleType, and items is required.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.ArtistPreviewResponse
import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike in ArtistModule, the mappingFunctions list here may be null and may also contain null
 * elements.
 */
@JsonClass(generateAdapter = true)
data class ArtistPreviewModule(
    @Json(name = "type") override val moduleType: ModuleType?,
    override val itemType: ItemType?,
    override val items: List<ArtistPreviewResponse>,
    override val title: String?,
    override val more: String?,
    override val footerTitle: String?,
    override val moreTitle: String?,
    override val moreTrackingTitle: String?,
    override val trackingTitle: String?,
    override val mappingFunctions: List<MappingFunction<Any>?>?

) : ModuleResponse<ArtistPreviewResponse>
