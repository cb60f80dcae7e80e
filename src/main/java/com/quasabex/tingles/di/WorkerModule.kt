/*
 * Assembles worker creation. Each @WorkerKey @IntoMap binding adds a worker's ChildWorkerFactory
 * to a map keyed by worker class. MapWorkerFactory is built over that map, and the singleton
 * WorkManager is set up with it. An injected worker is added with one more entry of this shape.
 */
package com.quasabex.tingles.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.quasabex.tingles.base.tasks.SyncLikedVideosWorker
import com.quasabex.tingles.base.tasks.worker.ChildWorkerFactory
import com.quasabex.tingles.base.tasks.worker.MapWorkerFactory
import com.quasabex.tingles.base.tasks.worker.WorkManagerProvider
import com.quasabex.tingles.base.tasks.worker.WorkerFactoryMapProvider
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.reflect.KClass

/** Keys a worker's factory by the worker class in MapWorkerFactory's map. */
@MapKey
annotation class WorkerKey(val value: KClass<out ListenableWorker>)

/**
 * The worker factory map, MapWorkerFactory over it and the WorkManager initialized with it.
 */
@Module
abstract class WorkerModule {

    /**
     * The key is the worker's KClass; Dagger turns it into the Class key that MapWorkerFactory
     * matches by name.
     */
    @Binds @IntoMap @WorkerKey(SyncLikedVideosWorker::class)
    abstract fun syncLikedVideosWorker(factory: SyncLikedVideosWorker.Factory): ChildWorkerFactory

    companion object {
        /**
         * This method is unscoped, so each request builds a new MapWorkerFactory. The map holds
         * Providers, so a child factory is made only when its worker is created.
         */
        @Provides
        fun workerFactory(
            workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
        ): MapWorkerFactory = WorkerFactoryMapProvider.provideWorkerFactoryMap(workerFactories)

        @Provides
        @Singleton
        fun workManager(context: Context, workerFactory: MapWorkerFactory): WorkManager =
            WorkManagerProvider.provideWorkManager(context, workerFactory)
    }
}
