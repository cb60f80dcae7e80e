/*
 * Declares the contract for downloaded content as reactive streams. It offers a live stream of the
 * download list and Single-based checks and file lookups, where NullableVal carries a File that
 * may be absent. Errors are reported against the VideoData they belong to.
 */
package com.quasabex.tingles.base.repositories

import com.quasabex.tingles.base.utils.rx.NullableVal
import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.data.model.VideoData
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

interface DownloadRepository {

    fun loadContentList(): Observable<List<Download>>

    fun isDownloaded(contentId: String): Single<Boolean>

    fun downloadFile(videoId: String): Single<NullableVal<File>>

    fun logError(videoData: VideoData, throwable: Throwable)

}
