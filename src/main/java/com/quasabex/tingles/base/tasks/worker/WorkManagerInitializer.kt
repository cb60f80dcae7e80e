package com.quasabex.tingles.base.tasks.worker

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * This is a convenience wrapper for initializing WorkManager with the supplied factory.
 */
object WorkManagerInitializer {
    @JvmStatic
    fun initialize(context: Context, factory: MapWorkerFactory): WorkManager {
        val workManagerConfiguration = Configuration.Builder()
                .setWorkerFactory(factory)
                .build()

        // WorkManager.initialize may run only once per process, and a second call throws
        // IllegalStateException. getInstance afterwards returns the configured instance.
        WorkManager.initialize(context, workManagerConfiguration)

        return WorkManager.getInstance(context)
    }
}
