package com.quasabex.tingles.data.remote.functions

import com.squareup.moshi.JsonClass

/**
 * {"name": "prefix", "params": {"items": n}}: keeps a module's first n items.
 */
@JsonClass(generateAdapter = true)
data class PrefixFunction(
    override val type: MappingFunctionType,
    override val params: PrefixFunctionParams
) : MappingFunction<PrefixFunctionParams>

@JsonClass(generateAdapter = true)
data class PrefixFunctionParams(
    val items: Int
)
