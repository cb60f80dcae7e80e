/*
 * A started, unbound service takes add and remove intents and runs all disk and database work on
 * one single-thread executor, so downloads and removals run in the order they were queued. The
 * running map, keyed by request id, is shared between the main thread, which adds and cancels
 * downloaders, and the executor, which removes finished ones. Each download saves a queued row,
 * then progress rows, then a completed or failed row. It also updates a foreground progress
 * notification and posts a per-download result notification keyed by the id's hash code. When the
 * map is empty, the service leaves the foreground and stops itself for the latest start id.
 */
package com.quasabex.tingles.player.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.quasabex.tingles.base.Navigator
import com.quasabex.tingles.data.download.Download
import com.quasabex.tingles.data.download.DownloadRequest
import com.quasabex.tingles.data.remote.TinglesApi
import com.quasabex.tingles.player.R
import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl
import dagger.android.AndroidInjection
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Downloads videos in the background, one at a time: each request fetches the video's stream into
 * filesDir/downloaded_vids/<uuid>, keeping its Room row and its notification up to date. A removal
 * or cancel stops a running download and deletes the row and the file.
 */
class VideoDownloadService : Service() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var config: OkHttpClient

    @Inject
    lateinit var downloadedVideosRepository: DownloadedVideosRepositoryImpl

    @Inject
    lateinit var remoteSource: TinglesApi

    /**
     * With a single thread, a removal queued after a download runs only once that download task
     * has returned.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Written from the main thread in add and remove and from the executor in finally, hence a
     * concurrent map.
     */
    private val running = ConcurrentHashMap<String, FileDownloader>()
    private lateinit var constructorHelper: DownloaderConstructorHelper
    private lateinit var downloaderFactory: DownloaderFactory
    private lateinit var notificationHelper: NotificationHelper
    private lateinit var notificationManager: NotificationManagerCompat
    /**
     * Written on the main thread in onStartCommand and read on the executor in stopWhenIdle, so it
     * is volatile.
     */
    @Volatile private var lastStartId = 0

    override fun onCreate() {
        // Injection comes before everything below, because the helpers are built from the injected
        // client and API.
        AndroidInjection.inject(this)
        super.onCreate()
        constructorHelper = DownloaderConstructorHelper(File(filesDir, DOWNLOAD_DIR), config, remoteSource)
        downloaderFactory = DownloaderFactory(constructorHelper)
        notificationHelper = NotificationHelper(this, CHANNEL_ID)
        notificationManager = NotificationManagerCompat.from(this)
        // Notification channels exist only from API 26 (O); on earlier versions none is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, getString(R.string.notifications_channel_downloads), NotificationManager.IMPORTANCE_LOW))
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_ADD -> intent.getParcelableExtra<DownloadRequest>(EXTRA_REQUEST)?.let { add(it) }
            ACTION_REMOVE -> intent.getStringExtra(EXTRA_ID)?.let { remove(it) }
        }
        // Recorded after the intent is handled, so stopWhenIdle stops the service only if no newer
        // start has arrived since.
        lastStartId = startId
        // Not sticky, so a killed process does not have the service restarted with a null intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        running.values.forEach { it.cancel() }
        executor.shutdown()
        super.onDestroy()
    }

    private fun contentIntent(): PendingIntent =
            PendingIntent.getActivity(this, 0, navigator.showMainActivity(), PendingIntent.FLAG_UPDATE_CURRENT)

    private fun add(request: DownloadRequest) {
        // A second add for an id that is still running is dropped; an id whose task has finished
        // is downloaded again.
        if (running.containsKey(request.id)) return
        val downloader = downloaderFactory.createDownloader(request)
        running[request.id] = downloader
        // Enters the foreground at once with an empty progress list; a service started through
        // startForegroundService has to call startForeground promptly.
        startForeground(FOREGROUND_ID, notificationHelper.buildProgressNotification(contentIntent(), emptyList()))
        val startTimeMs = System.currentTimeMillis()
        executor.execute {
            // The queued row is saved on the executor, so it is written only after any earlier
            // queued download or removal has finished.
            downloadedVideosRepository.saveDownload(Download(request, STATE_QUEUED, startTimeMs, LENGTH_UNSET, 0, 0))
            try {
                downloader.download(object : FileDownloader.ProgressListener {
                    override fun onProgress(totalBytes: Long, bytesDownloaded: Long, percentDownloaded: Long) {
                        // The final callback (-1 sizes) is followed by the completed row below.
                        if (totalBytes <= 0) return
                        val download = Download(request, STATE_DOWNLOADING, startTimeMs, totalBytes, 0, 0, Download.Progress(bytesDownloaded))
                        downloadedVideosRepository.saveDownload(download)
                        notificationManager.notify(FOREGROUND_ID, notificationHelper.buildProgressNotification(contentIntent(), listOf(download)))
                    }
                })
                val file = File(constructorHelper.downloadDirectory, request.id)
                // The downloader returns without a file when the stream has no address.
                if (!file.exists()) throw DownloadException()
                val download = Download(request, STATE_COMPLETED, startTimeMs, file.length(), 0, 0, Download.Progress(file.length()))
                downloadedVideosRepository.saveDownload(download)
                // Result notifications use the id's hash code, so each download has its own, which
                // a later remove cancels; progress stays on FOREGROUND_ID.
                notificationManager.notify(request.id.hashCode(), notificationHelper.buildCompletedNotification(download, R.drawable.notification_small_icon, contentIntent()))
            } catch (e: DownloadedVideosRepositoryImpl.DownloadCanceledException) {
                // The removal queued behind this task deletes the row and the file.
            } catch (e: Exception) {
                // Any other failure, including the missing file above, saves a failed row with
                // zero length and logs the error against the video.
                val download = Download(request, STATE_FAILED, startTimeMs, 0, 0, FAILURE_REASON_UNKNOWN)
                downloadedVideosRepository.saveDownload(download)
                downloadedVideosRepository.logError(request.video, e)
                notificationManager.notify(request.id.hashCode(), notificationHelper.buildFailedNotification(download, R.drawable.notification_small_icon, contentIntent()))
            } finally {
                // Runs on every outcome, so the id can be added again and the service can stop
                // once nothing is running.
                running.remove(request.id)
                stopWhenIdle()
            }
        }
    }

    private fun remove(id: String) {
        // Cancels the running downloader, if any; the file and row are deleted on the executor
        // only after the cancelled task has returned.
        running.remove(id)?.cancel()
        startForeground(FOREGROUND_ID, notificationHelper.buildProgressNotification(contentIntent(), emptyList()))
        executor.execute {
            FileDownloader(id, constructorHelper).delete2()
            downloadedVideosRepository.removeDownload(id)
            notificationManager.cancel(id.hashCode())
            stopWhenIdle()
        }
    }

    /**
     * Called on the executor after each download or removal; while any download is still in the
     * map, the service keeps running.
     */
    private fun stopWhenIdle() {
        if (running.isEmpty()) {
            stopForeground(true)
            // Stops only when no later start has come in, so a request that just arrived keeps the service.
            stopSelf(lastStartId)
        }
    }

    companion object {
        const val DOWNLOAD_DIR = "downloaded_vids"
        const val STATE_QUEUED = 0
        const val STATE_DOWNLOADING = 2
        const val STATE_COMPLETED = 3
        const val STATE_FAILED = 4
        private const val FAILURE_REASON_UNKNOWN = 1
        // a queued row's length is not known yet; its percentDone then reads 0 (a zero length would divide by zero)
        private const val LENGTH_UNSET = -1L
        /**
         * Shared by the first progress notification and every update, so each update replaces the
         * one before.
         */
        private const val FOREGROUND_ID = 413_001
        private const val CHANNEL_ID = "tingles_downloads_channel_id"
        private const val ACTION_ADD = "com.quasabex.tingles.download.action.add"
        private const val ACTION_REMOVE = "com.quasabex.tingles.download.action.remove"
        private const val EXTRA_REQUEST = "extra.parcelable.download_request"
        private const val EXTRA_ID = "extra.string.download_id"

        /**
         * In foreground mode the service is started with startForegroundService, which obliges it
         * to call startForeground, as add and remove do.
         */
        private fun start(context: Context, intent: Intent, foreground: Boolean) {
            if (foreground) ContextCompat.startForegroundService(context, intent) else context.startService(intent)
        }

        fun retryIntent(context: Context, request: DownloadRequest, foreground: Boolean): Intent =
                Intent(context, VideoDownloadService::class.java).setAction(ACTION_ADD).putExtra(EXTRA_REQUEST, request)

        fun cancelIntent(context: Context, id: String, foreground: Boolean): Intent =
                Intent(context, VideoDownloadService::class.java).setAction(ACTION_REMOVE).putExtra(EXTRA_ID, id)

        fun addDownload(context: Context, request: DownloadRequest, foreground: Boolean) =
                start(context, retryIntent(context, request, foreground), foreground)

        fun startDownload(context: Context, request: DownloadRequest, foreground: Boolean) =
                addDownload(context, request, foreground)

        fun removeDownload(context: Context, id: String, foreground: Boolean) =
                start(context, cancelIntent(context, id, foreground), foreground)
    }
}
