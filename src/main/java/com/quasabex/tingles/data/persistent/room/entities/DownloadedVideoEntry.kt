/*
 * Pairs a VideoEntry with download status codes, start time and byte progress; state defaults to
 * 0.
 */
package com.quasabex.tingles.data.persistent.room.entities

data class DownloadedVideoEntry(

        val id: String,

        val state: Int = 0,

        val failureReason: Int,

        val stopReason: Int,

        val startTimeMs: Long,

        val contentLength: Long,

        val bytesDownloaded: Long,

        val video: VideoEntry
)
