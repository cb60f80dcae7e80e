/*
 * An immutable pair of a sequence string and a Long timestamp.
 */
package com.quasabex.tingles.networking.models

data class ScrambleData(val sequence: String,
                        val timestamp: Long)
