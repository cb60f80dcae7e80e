/*
 * Queues and cancels one network-bound run of SyncLikedVideosWorker under a single unique work
 * name, so enqueueSync and cancelSync act on the same job.
 */
package com.quasabex.tingles.base.tasks

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import javax.inject.Inject

class SyncScheduler @Inject constructor(private val workManager: WorkManager) {

    companion object Defaults {
        private const val SYNC_LIKED_VIDEOS_WORKER = "sync_liked_videos_worker"
    }

    fun enqueueSync() {
        val syncLikedVideosRequest = OneTimeWorkRequest.Builder(SyncLikedVideosWorker::class.java)
                .setConstraints(
                        Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                )
                .build()

        // KEEP leaves a pending or running sync in place, so repeated calls never stack duplicate
        // jobs.
        workManager.enqueueUniqueWork(SYNC_LIKED_VIDEOS_WORKER, ExistingWorkPolicy.KEEP, syncLikedVideosRequest)
    }

    fun cancelSync() {
        workManager.cancelUniqueWork(SYNC_LIKED_VIDEOS_WORKER)
    }
}
