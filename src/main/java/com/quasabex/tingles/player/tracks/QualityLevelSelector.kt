/*
 * Reads and changes video quality through the player's DefaultTrackSelector. getQualityLevels
 * builds a sorted menu from the current mapped track info. For each video renderer it adds an auto
 * entry, an audio-only entry and one entry per supported standard-resolution format, each tagged
 * with a QualityLevel.Resolution built from renderer, group and track indices. setQualityLevel
 * turns such an entry back into selector parameters, and getQualityLevel maps the active
 * selections to the matching kind of level. Until tracks are mapped, listing returns an empty list
 * and setting does nothing.
 */
package com.quasabex.tingles.player.tracks

import android.content.Context
import com.quasabex.tingles.player.service.QualityLevel
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.util.MimeTypes

internal class QualityLevelSelector(
    private val player: SimpleExoPlayer,
    private val trackSelector: DefaultTrackSelector,
    context: Context
) {

    /**
     * The last selection that has video wins; selections without video give AudioOnlyQuality, and
     * a null array gives null.
     */
    fun getQualityLevel(selections: TrackSelectionArray?): QualityLevel? {
        var lastLevel: QualityLevel? = null

        selections ?: return lastLevel
        lastLevel = QualityLevel.AudioOnlyQuality()
        for (i in 0 until selections.length) {
            val selection = selections.get(i)
            if (selection != null && selection.hasVideo()) {
                // An adaptive selection reports AutoQuality; a fixed one reports the format it has
                // selected.
                lastLevel = when (selection) {
                    is AdaptiveTrackSelection -> QualityLevel.AutoQuality()
                    else -> QualityLevel.FormatQuality(selection.selectedFormat)
                }
            }
        }
        return lastLevel
    }

    fun getQualityLevels(): ArrayList<QualityLevel> {
        val qualities = ArrayList<QualityLevel>()
        // Null before tracks are mapped, which leaves the list empty.
        trackSelector.currentMappedTrackInfo?.also {
            for (i in 0 until it.rendererCount) {
                addRendererTracks(qualities, it, i)
            }
        }
        if (qualities.size > 1) {
            qualities.sortWith(QualityLevelComparator())
        }
        return qualities
    }

    fun setQualityLevel(qualityLevel: QualityLevel) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        // A level with no Resolution cannot be applied and is ignored.
        val resolution = qualityLevel.resolution ?: return

        val parameters = trackSelector.buildUponParameters()

        // resolution.width is passed as the renderer index in every branch; for a format level,
        // height and frameRate fill the SelectionOverride's group and track slots.
        when (qualityLevel) {
            is QualityLevel.AutoQuality -> {
                parameters.setRendererDisabled(resolution.width, false)
                // Clearing the override lets the selector pick tracks for this renderer again.
                parameters.clearSelectionOverrides(resolution.width, mappedTrackInfo.getTrackGroups(resolution.width))
            }
            is QualityLevel.AudioOnlyQuality -> {
                // Audio-only is applied by disabling the video renderer, not by choosing a track.
                parameters.setRendererDisabled(resolution.width, true)
            }
            else -> {
                // Re-enabling undoes an earlier audio-only choice on this renderer.
                parameters.setRendererDisabled(resolution.width, false)
                parameters.setSelectionOverride(
                    resolution.width,
                    mappedTrackInfo.getTrackGroups(resolution.width),
                    DefaultTrackSelector.SelectionOverride(
                        resolution.height,
                        resolution.frameRate
                    )
                )
            }
        }
        // None of the changes take effect until the built parameters are set.
        trackSelector.setParameters(parameters.build())
    }

    fun setVideoEnabled(videoEnabled: Boolean) {
        // Parameters are rebuilt and set once for each matching renderer.
        for (i in 0 until player.rendererCount) {
            // renderer type 2 is the video renderer
            if (player.getRendererType(i) == 2) {
                val parameters = trackSelector.buildUponParameters()
                parameters.setRendererDisabled(i, !videoEnabled)
                trackSelector.setParameters(parameters.build())
            }
        }
    }

    /**
     * True if any format in the group has a video MIME type in its container or sample type; only
     * the group is checked, not the selected track.
     */
    private fun TrackSelection.hasVideo(): Boolean {
        for (i in 0 until trackGroup.length) {
            val format = trackGroup.getFormat(i)
            if (MimeTypes.isVideo(format.containerMimeType) || MimeTypes.isVideo(format.sampleMimeType)) {
                return true
            }
        }
        return false
    }

    private fun addRendererTracks(
        tracks: ArrayList<QualityLevel>,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererIndex: Int
    ) {
        if (player.getRendererType(rendererIndex) != 2) {
            return
        }

        // These two entries are added before the format entries, but sorting by rank may move
        // them.
        tracks.add(QualityLevel.AutoQuality(QualityLevel.Resolution(rendererIndex)))
        tracks.add(QualityLevel.AudioOnlyQuality(QualityLevel.Resolution(rendererIndex)))

        mappedTrackInfo.getTrackGroups(rendererIndex).also { trackGroups ->
            for (groupIndex in 0 until trackGroups.length) {
                addGroupTracks(tracks, mappedTrackInfo, rendererIndex, trackGroups, groupIndex)
            }
        }
    }

    private fun addGroupTracks(
        tracks: ArrayList<QualityLevel>,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererIndex: Int,
        trackGroups: TrackGroupArray,
        groupIndex: Int
    ) {
        val trackGroup = trackGroups.get(groupIndex)
        for (trackIndex in 0 until trackGroup.length) {
            // Only tracks with support value 4 are listed; any other track is skipped.
            if (mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == 4) {
                val format = trackGroup.getFormat(trackIndex)
                // A supported format that fails isStandardResolution is still left out.
                if (QualityLevel.isStandardResolution(format)) {
                    val resolution =
                        QualityLevel.Resolution(
                            rendererIndex,
                            groupIndex,
                            trackIndex
                        )
                    tracks.add(
                        QualityLevel.FormatQuality(
                            trackGroup.getFormat(trackIndex),
                            resolution
                        )
                    )
                }
            }
        }
    }

    private class QualityLevelComparator : Comparator<QualityLevel> {
        override fun compare(level1: QualityLevel, level2: QualityLevel): Int {
            // The arguments are swapped to sort by descending rank, and sortWith is stable, so
            // equal ranks keep their insertion order.
            return compareValues(level2.rank, level1.rank)
        }
    }
}
