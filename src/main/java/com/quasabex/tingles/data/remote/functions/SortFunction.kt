package com.quasabex.tingles.data.remote.functions

import com.squareup.moshi.JsonClass

/**
 * {"name": "sort", "params": {"by": field}}: orders a module's items by a field.
 */
@JsonClass(generateAdapter = true)
data class SortFunction(
    override val type: MappingFunctionType,
    override val params: SortFunctionParams
) : MappingFunction<SortFunctionParams>
