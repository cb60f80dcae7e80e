package com.quasabex.tingles.data.remote.modules

import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.squareup.moshi.Json

/**
 * Common interface for module responses, exposing the data shared across them.
 */

interface ModuleResponse<T> {
    @Json(name = "type")
    val moduleType: ModuleType?
    val items: List<T>
    val itemType: ItemType?
    val title: String?
    val more: String?
    val footerTitle: String?
    val moreTitle: String?
    val moreTrackingTitle: String?
    val trackingTitle: String?
    val mappingFunctions: List<MappingFunction<Any>?>?
}
