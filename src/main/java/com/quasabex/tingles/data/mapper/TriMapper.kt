/*
 * Three-input mapping contract; ModuleMapper uses it to map videos with a playlist uuid and a
 * tracking title.
 */
package com.quasabex.tingles.data.mapper

interface TriMapper<in F1, in F2, in F3, out T> {
    fun map(first: F1, second: F2, third: F3): T
}
