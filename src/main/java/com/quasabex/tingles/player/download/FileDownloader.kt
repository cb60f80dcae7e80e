/*
 * Downloads one video to a file named by its id. It first asks the API for the video's stream and
 * takes its bestAvailable URL, then streams that URL's body through OkHttp into an okio sink on
 * disk, reporting percent progress to an optional listener. A partly written file is resumed by
 * skipping its current length in the response and appending. cancel may be called from another
 * thread and only sets a flag, which download checks between steps and reads. PRIORITY_DOWNLOAD is
 * held in the shared PriorityTaskManager for the whole run.
 */
package com.quasabex.tingles.player.download

import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.PriorityTaskManager
import com.google.android.exoplayer2.util.Util
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Request
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class FileDownloader(
    private val uuid: String,
    private val constructorHelper: DownloaderConstructorHelper
) {
    private val priorityTaskManager: PriorityTaskManager = constructorHelper.priorityTaskManager
    /**
     * Shared between cancel and download; once set, it is never cleared, so this downloader cannot
     * be reused after cancelling.
     */
    private val cancelled: AtomicBoolean = AtomicBoolean()

    private fun fileFor(fileName: String): File {
        val downloadDir = constructorHelper.downloadDirectory
        // Creates the download directory on each call, so the file can be opened even if the
        // directory was removed.
        downloadDir.mkdirs()
        return File(downloadDir, fileName)
    }

    /**
     * Cancels the download operation.
     */
    fun cancel() {
        cancelled.set(true)
    }

    @Throws(InterruptedException::class, IOException::class)
    fun download(listener: ProgressListener?) {
        priorityTaskManager.add(C.PRIORITY_DOWNLOAD)

        try {
            // Blocking call on the calling thread; the stream lookup must succeed before any file
            // is touched.
            val response = constructorHelper.tinglesApi.getVideoStreamCall(uuid).execute()
            // An error status is reported as an IOException, without the final 100% callback.
            if (!response.isSuccessful) {
                throw IOException("Unexpected code ${response.code()}")
            }

            // Cancellation is checked here, before the file request starts, and again after each
            // read, but a read that is blocking is not interrupted.
            if (cancelled.get()) {
                throw DownloadedVideosRepositoryImpl.DownloadCanceledException()
            }

            val vs = response.body()
            val url = vs?.bestAvailable
            // A null body or an empty URL ends the download with no error and no progress
            // callback; the finally block still releases the priority.
            if (url.isNullOrEmpty()) {
                return
            }

            val request = Request.Builder().url(url).build()

            FirebasePerfOkHttpClient.execute(constructorHelper.okHttpClient.newCall(request)).use {
                if (!it.isSuccessful) {
                    // A 404 or 409 from the file request is reported as NoInternetException; any
                    // other failure status becomes an IOException.
                    if (it.code == 404 || it.code == 409) {
                        throw DownloadedVideosRepositoryImpl.NoInternetException()
                    } else {
                        throw IOException("Unexpected code $it")
                    }
                }

                val file = fileFor(uuid)
                var input: BufferedSource? = null
                var output: BufferedSink? = null

                try {
                    val body = it.body
                    // A missing body or an unknown length gives 0 here, which keeps the percentage
                    // from being computed.
                    val contentLength = body?.contentLength() ?: 0L
                    var currPercent = 0L
                    input = body?.source()
                    // Resume: skip the bytes already stored and append to the file.
                    input?.skip(file.length())
                    // Appends when the file already holds bytes; otherwise it creates or truncates
                    // the file.
                    val sink: BufferedSink = file.sink(file.length() > 0).buffer()
                    output = sink

                    // Counting starts at the bytes already on disk, so after a resume progress
                    // includes the earlier part.
                    var totalRead: Long = file.length()
                    var percentDone: Long
                    while (true) {
                        // Reads up to 8192 bytes straight into the sink's buffer; a null source
                        // counts as end of stream.
                        val read = input?.read(sink.buffer, 8192L) ?: -1L
                        if (read == -1L) {
                            sink.flush()
                            break
                        }
                        if (cancelled.get()) {
                            throw DownloadedVideosRepositoryImpl.DownloadCanceledException()
                        }
                        // Writes full buffered segments to the file after each read, so memory
                        // stays bounded to a partial segment.
                        sink.emitCompleteSegments()
                        totalRead += read
                        // For example, 500 of 2000 bytes gives 25, and the listener is called only
                        // when that whole-number percent changes. With an unknown length, the last
                        // percent is kept, so no progress callbacks fire.
                        percentDone = if (contentLength > 0) 100 * totalRead / contentLength else currPercent
                        if (percentDone != currPercent) {
                            listener?.onProgress(contentLength, totalRead, percentDone)
                            currPercent = percentDone
                        }
                    }
                } finally {
                    Util.closeQuietly(input)
                    Util.closeQuietly(output)
                }
            }
            // Completion signal, reached only after the stream ends without an exception; -1 marks
            // the sizes as unknown.
            listener?.onProgress(-1, -1, 100)
        } finally {
            // Pairs with the add above so the priority is released on success, early return and
            // every exception.
            priorityTaskManager.remove(C.PRIORITY_DOWNLOAD)
        }
    }

    fun delete2() {
        fileFor(uuid).delete()
    }

    interface ProgressListener {
        fun onProgress(totalBytes: Long, bytesDownloaded: Long, percentDownloaded: Long)
    }

}
