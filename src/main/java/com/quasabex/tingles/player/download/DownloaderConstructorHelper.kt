package com.quasabex.tingles.player.download

import com.quasabex.tingles.data.remote.TinglesApi
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.PriorityTaskManager
import okhttp3.OkHttpClient
import java.io.File

/**
 * A helper class for [FileDownloader], which keeps track of common parameters.
 *
 * @param downloadDirectory The directory for the downloads.
 * @param okHttpClient The [OkHttpClient] to be used for the downloads.
 * @param tinglesApi The API used to look up the stream of a video.
 * @param priorityTaskManager An optional [PriorityTaskManager]. The internal doesn't use
 * `PRIORITY_PLAYBACK` so no need to consider it while setting the priority.
 * @param cacheKeyFactory An optional factory for cache keys.
 */
data class DownloaderConstructorHelper(
    val downloadDirectory: File,
    val okHttpClient: OkHttpClient,
    val tinglesApi: TinglesApi,
    val priorityTaskManager: PriorityTaskManager = PriorityTaskManager(),
    val cacheKeyFactory: CacheKeyFactory? = null
)
