/*
 * Creates a FileDownloader keyed by each request's id, sharing one DownloaderConstructorHelper
 * across every downloader it makes.
 */
package com.quasabex.tingles.player.download

import com.quasabex.tingles.data.download.DownloadRequest

class DownloaderFactory(private val downloaderConstructorHelper: DownloaderConstructorHelper) {
    fun createDownloader(request: DownloadRequest): FileDownloader {
        return FileDownloader(request.id, downloaderConstructorHelper)
    }
}
