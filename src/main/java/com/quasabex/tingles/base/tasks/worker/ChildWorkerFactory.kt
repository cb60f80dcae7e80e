package com.quasabex.tingles.base.tasks.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Creates a worker for the given context and parameters.
 */
interface ChildWorkerFactory {
    /**
     * Implementations build one worker from the context and parameters they are handed.
     */
    fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker
}
