/*
 * Describes a selectable video quality, with fixed levels for automatic and audio-only choice and
 * a level built from an ExoPlayer Format. Levels compare and hash by rank alone, and print as
 * their description.
 */
package com.quasabex.tingles.player.service

import com.google.android.exoplayer2.Format

sealed class QualityLevel constructor(
        formatId: String,
        val rank: Int,
        val resolution: Resolution?,
        private val description: String) {
    class AutoQuality(res: Resolution? = null): QualityLevel("-1", -1, res, "Auto")
    class AudioOnlyQuality(res: Resolution? = null): QualityLevel("-2", -2, res, "Audio only")
    class FormatQuality(format: Format, res: Resolution? = null): QualityLevel(
            formatId = format.id ?: "-3",
            rank = format.height + format.frameRate.toInt(),
            resolution = res,
            description = buildDescription(format))

    class Resolution(val width: Int, val height: Int = -1, val frameRate: Int = -1)

    companion object {
        private fun buildDescription(format: Format) = "${format.height}p (${format.frameRate})fps"

        /**
         * True only for heights 1080, 720, 360 or 240.
         */
        fun isStandardResolution(format: Format)
                = format.height in intArrayOf(1080, 720, 360, 240)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as QualityLevel
        if (rank != other.rank) return false
        return true
    }

    override fun hashCode() = rank

    override fun toString() = description
}
