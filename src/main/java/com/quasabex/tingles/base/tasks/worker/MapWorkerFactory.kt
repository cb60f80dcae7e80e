package com.quasabex.tingles.base.tasks.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Builds each worker through the factory bound to its class, so workers get their dependencies
 * injected. A class with no factory here returns null and WorkManager builds it by reflection.
 */
class MapWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val factory = workerFactories.entries.find { it.key.name == workerClassName }?.value ?: return null
        return factory.get().createWorker(appContext, workerParameters)
    }
}
