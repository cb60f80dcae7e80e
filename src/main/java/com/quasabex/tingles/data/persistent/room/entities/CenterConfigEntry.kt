/*
 * Immutable center point given by centerX and centerY, plus a scale, all floats.
 */
package com.quasabex.tingles.data.persistent.room.entities

data class CenterConfigEntry(
        val centerX: Float,

        val centerY: Float,

        val scale: Float
)
