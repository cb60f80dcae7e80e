package com.quasabex.tingles.data.remote.functions

/**
 * A step the app applies to a module's items after loading it. The JSON key "name" picks the
 * subtype (see NetworkModule); an unknown name reads as null.
 */
interface MappingFunction<out P> {
    val type: MappingFunctionType
    val params: P
}
