package com.quasabex.tingles.player.tracks

import android.content.Context
import com.quasabex.tingles.player.service.QualityLevel
import com.google.android.exoplayer2.a0
import com.google.android.exoplayer2.f1.a
import com.google.android.exoplayer2.f1.c
import com.google.android.exoplayer2.f1.e_2
import com.google.android.exoplayer2.f1.g_2
import com.google.android.exoplayer2.f1.h_2
import com.google.android.exoplayer2.source.g0
import com.google.android.exoplayer2.util.s

internal class QualityLevelSelector(
    private val player: a0,
    private val trackSelector: c,
    context: Context
) {

    /**
     * Returns null only when selections is null. Otherwise it starts from audio-only, and the last
     * selection with a video format decides the result.
     */
    fun getQualityLevel(selections: h_2?): QualityLevel? {
        var lastLevel: QualityLevel? = null

        selections ?: return lastLevel
        lastLevel = QualityLevel.AudioOnlyQuality()
        for (i in 0 until selections.a) {
            val selection = selections.a(i)
            if (selection != null && selection.hasVideo()) {
                // A selection of type a maps to AutoQuality. Any other video selection maps to a
                // fixed FormatQuality built from k().
                lastLevel = when (selection) {
                    is a -> QualityLevel.AutoQuality()
                    else -> QualityLevel.FormatQuality(selection.k())
                }
            }
        }
        return lastLevel
    }

    /**
     * Each renderer that passes the check adds an Auto entry and an AudioOnly entry, then its
     * format entries. The list is empty when g() returns null.
     */
    fun getQualityLevels(): ArrayList<QualityLevel> {
        val qualities = ArrayList<QualityLevel>()
        trackSelector.g()?.also {
            for (i in 0 until it.c()) {
                addRendererTracks(qualities, it, i)
            }
        }
        if (qualities.size > 1) {
            // sortWith is stable, so levels of equal rank keep the order they were added in.
            qualities.sortWith(QualityLevelComparator())
        }
        return qualities
    }

    fun setQualityLevel(qualityLevel: QualityLevel) {
        // Does nothing if g() is null or the level has no resolution. The first Resolution
        // argument is the renderer index, and it is read back here as width.
        val mappedTrackInfo = trackSelector.g() ?: return
        val resolution = qualityLevel.resolution ?: return

        // All changes go into this one builder, which is applied once at the end.
        val parameters = trackSelector.m()

        when (qualityLevel) {
            is QualityLevel.AutoQuality -> {
                // The renderer flag is cleared first, so an earlier audio-only choice does not
                // leave video off.
                parameters.i(resolution.width, false)
                parameters.e(resolution.width, mappedTrackInfo.e(resolution.width))
            }
            is QualityLevel.AudioOnlyQuality -> {
                parameters.i(resolution.width, true)
            }
            else -> {
                parameters.i(resolution.width, false)
                // height and frameRate carry the group index and track index that addGroupTracks
                // stored.
                parameters.j(
                    resolution.width,
                    mappedTrackInfo.e(resolution.width),
                    c.f_2(
                        resolution.height,
                        resolution.frameRate
                    )
                )
            }
        }
        trackSelector.L(parameters.a())
    }

    fun setVideoEnabled(videoEnabled: Boolean) {
        for (i in 0 until player.n()) {
            // renderer type 2 is the video renderer
            if (player.X(i) == 2) {
                // Each matching renderer gets its own builder and is applied separately.
                val parameters = trackSelector.m()
                parameters.i(i, !videoEnabled)
                trackSelector.L(parameters.a())
            }
        }
    }

    private fun g_2.hasVideo(): Boolean {
        for (i in 0 until a().g) {
            val format = a().a(i)
            // A format counts as video if either field passes s.n.
            if (s.n(format.n) || s.n(format.o)) {
                return true
            }
        }
        return false
    }

    private fun addRendererTracks(
        tracks: ArrayList<QualityLevel>,
        mappedTrackInfo: e_2.a,
        rendererIndex: Int
    ) {
        if (player.X(rendererIndex) != 2) {
            return
        }

        tracks.add(QualityLevel.AutoQuality(QualityLevel.Resolution(rendererIndex)))
        tracks.add(QualityLevel.AudioOnlyQuality(QualityLevel.Resolution(rendererIndex)))

        mappedTrackInfo.e(rendererIndex).also { trackGroups ->
            for (groupIndex in 0 until trackGroups.g) {
                addGroupTracks(tracks, mappedTrackInfo, rendererIndex, trackGroups, groupIndex)
            }
        }
    }

    private fun addGroupTracks(
        tracks: ArrayList<QualityLevel>,
        mappedTrackInfo: e_2.a,
        rendererIndex: Int,
        trackGroups: g0,
        groupIndex: Int
    ) {
        val trackGroup = trackGroups.a(groupIndex)
        for (trackIndex in 0 until trackGroup.g) {
            // Only tracks for which f returns 4 are offered.
            if (mappedTrackInfo.f(rendererIndex, groupIndex, trackIndex) == 4) {
                val format = trackGroup.a(trackIndex)
                // Tracks with a non-standard resolution are dropped even when they passed the
                // check above.
                if (QualityLevel.isStandardResolution(format)) {
                    val resolution =
                        QualityLevel.Resolution(
                            rendererIndex,
                            groupIndex,
                            trackIndex
                        )
                    tracks.add(
                        QualityLevel.FormatQuality(
                            trackGroup.a(trackIndex),
                            resolution
                        )
                    )
                }
            }
        }
    }

    private class QualityLevelComparator : Comparator<QualityLevel> {
        override fun compare(level1: QualityLevel, level2: QualityLevel): Int {
            // The arguments are swapped, so the highest rank sorts first.
            return compareValues(level2.rank, level1.rank)
        }
    }
}
