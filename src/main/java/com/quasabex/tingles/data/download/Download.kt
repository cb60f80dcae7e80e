/*
 * Holds one download's request, state, content length and byte progress, and derives from them a
 * whole-number percentage and a finished flag.
 */
package com.quasabex.tingles.data.download

data class Download(
    val request: DownloadRequest,
    val state: Int,
    val startTimeMs: Long,
    val contentLength: Long,
    val stopReason: Int,
    val failureReason: Int,
    val progress: Progress = Progress()
) {
    companion object

    val bytesDownloaded get() = progress.bytesDownloaded
    /**
     * Integer division truncates, so 999 of 1000 bytes gives 99.
     */
    val percentDone get() = ((bytesDownloaded * 100) / contentLength).toInt()
    val isFinished get() = state == 3 || state == 4

    class Progress(var bytesDownloaded: Long = 0)
}
