/*
 * Lifts any Mapper into a function that maps every element of a list, keeping their order.
 */
package com.quasabex.tingles.data.mapper

fun <F, T> Mapper<F, T>.toListMapper(): (List<F>) -> List<T> = { list ->
    list.map { this@toListMapper.map(it) }
}
