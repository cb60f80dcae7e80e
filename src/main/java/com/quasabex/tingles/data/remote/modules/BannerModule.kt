/*
 * Holds one banner module as an immutable value, with the JSON key "type" read into moduleType.
 * Only items is non-null, so decoding fails when it is missing.
 */
package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerModule(
        @Json(name = "type") override val moduleType: ModuleType?,
        override val items: List<BannerResponse>,
        override val itemType: ItemType?,
        override val title: String?,
        override val more: String?,
        override val footerTitle: String?,
        override val moreTitle: String?,
        override val moreTrackingTitle: String?,
        override val trackingTitle: String?,
        override val mappingFunctions: List<MappingFunction<Any>?>?
): ModuleResponse<BannerResponse>
