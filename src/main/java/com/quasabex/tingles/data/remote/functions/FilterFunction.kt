package com.quasabex.tingles.data.remote.functions

import com.squareup.moshi.JsonClass

/**
 * {"name": "filter", "params": {...}}: the app reads it but applies no filter, so params stay raw
 * JSON values.
 */
@JsonClass(generateAdapter = true)
data class FilterFunction(
    override val type: MappingFunctionType,
    override val params: Any?
) : MappingFunction<Any?>
