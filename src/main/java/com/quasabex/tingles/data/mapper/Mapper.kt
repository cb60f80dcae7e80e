/*
 * Single-method contract for converting one value of type F into T.
 */
package com.quasabex.tingles.data.mapper

interface Mapper<in F, out T> {
    fun map(from: F): T
}
