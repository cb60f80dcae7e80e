/*
 * Holds one text module read from JSON. Its items are TextResponse entries, each decoded through
 * TextResponse's own adapter. Only items is required, and the JSON key "type" fills moduleType.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The annotation makes Moshi use TextModuleJsonAdapter for this type. It implements ModuleResponse
 * with TextResponse as the item type.
 */
@JsonClass(generateAdapter = true)
data class TextModule(
    @Json(name = "type") override val moduleType: ModuleType?,
    override val items: List<TextResponse>,
    override val itemType: ItemType?,
    override val title: String?,
    override val more: String?,
    override val footerTitle: String?,
    override val moreTitle: String?,
    override val moreTrackingTitle: String?,
    override val trackingTitle: String?,
    override val mappingFunctions: List<MappingFunction<Any>>?
) : ModuleResponse<TextResponse>
