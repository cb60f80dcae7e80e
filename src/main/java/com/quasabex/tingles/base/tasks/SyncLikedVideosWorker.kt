/*
 * Runs the liked-videos sync as a WorkManager job. The assisted Factory supplies the runtime
 * context and parameters, while the repository comes from the injection graph.
 */
package com.quasabex.tingles.base.tasks

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quasabex.tingles.base.repositories.LikedVideosRepository
import com.quasabex.tingles.base.tasks.worker.ChildWorkerFactory
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class SyncLikedVideosWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val likedVideosRepository: LikedVideosRepository
) : Worker(context, workerParameters) {

  /**
   * Assisted-injection factory for this worker.
   */
  @AssistedInject.Factory
  interface Factory : ChildWorkerFactory {
    override fun createWorker(context: Context, workerParameters: WorkerParameters): SyncLikedVideosWorker
  }

  override fun doWork(): ListenableWorker.Result {
    // The repository's performSync alone decides which Result WorkManager receives.
    return likedVideosRepository.performSync()
  }

  companion object
}
