package com.quasabex.tingles.player.download

import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.data.download.DownloadRequest
import com.quasabex.tingles.data.mapper.EntityToVideoMapper
import com.quasabex.tingles.data.mapper.Mapper
import com.quasabex.tingles.data.mapper.VideoToEntityMapper
import com.quasabex.tingles.data.persistent.room.entities.DownloadedVideoEntry
import javax.inject.Inject

class DownloadEntryMapper @Inject constructor(
    private val videoDataToEntry: VideoToEntityMapper,
    private val videoEntryToData: EntityToVideoMapper
) : Mapper<Download, DownloadedVideoEntry> {
    /**
     * Of the request, only its id and its mapped video are copied into the entry.
     */
    override fun map(from: Download): DownloadedVideoEntry {
        return DownloadedVideoEntry(
            id = from.request.id,
            state = from.state,
            failureReason = from.failureReason,
            stopReason = from.stopReason,
            startTimeMs = from.startTimeMs,
            contentLength = from.contentLength,
            bytesDownloaded = from.bytesDownloaded,
            video = videoDataToEntry.map(from.request.video)
        )
    }

    /**
     * The stored id is not passed back; the DownloadRequest is rebuilt from the video alone. The
     * positional arguments must follow Download's constructor order.
     */
    fun toDownload(from: DownloadedVideoEntry): Download {
        return Download(
            DownloadRequest(videoEntryToData.map(from.video)),
            from.state,
            from.startTimeMs,
            from.contentLength,
            from.stopReason,
            from.failureReason,
            Download.Progress(from.bytesDownloaded)
        )
    }
}
