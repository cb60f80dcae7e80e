/*
 * Holds one module's items along with its optional type, item type, titles, tracking titles and
 * more fields. The mapping functions are star-projected, so a single list can hold functions whose
 * type arguments differ.
 */
package com.quasabex.tingles.data.model

import com.quasabex.tingles.data.remote.functions.MappingFunction
import com.quasabex.tingles.data.remote.modules.ItemType
import com.quasabex.tingles.data.remote.modules.ModuleType

data class ModuleData<T>(
        val moduleType: ModuleType?,
        val items: List<T>,
        val itemType: ItemType?,
        val title: String?,
        val footerTitle: String?,
        val trackingTitle: String?,
        val more: String?,
        val moreTitle: String?,
        val moreTrackingTitle: String?,
        val mappingFunctions: List<MappingFunction<*>>?
)
