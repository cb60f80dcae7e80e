package com.quasabex.tingles.player.download

import com.quasabex.tingles.data.download.Download

/**
 * The stored rows of downloads, as the download service reads and writes them.
 */
interface DownloadStore {
    fun saveDownload(download: Download)

    fun getDownloads(vararg states: Int): List<Download>

    fun getDownload(uuid: String): Download?

    fun removeDownload(uuid: String)

    fun setDownloadLimit(limit: Int)

    fun updateDownloadState(id: String, state: Int)

    fun resetDownloads()

    fun deleteAllDownloads()
}
