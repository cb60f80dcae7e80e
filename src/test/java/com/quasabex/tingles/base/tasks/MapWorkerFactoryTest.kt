/*
 * Checks that MapWorkerFactory builds a worker whose class name matches a key of its map, through
 * that key's ChildWorkerFactory, and returns null for a class that is not a key. WorkerParameters
 * are built by hand with a same-thread executor and updaters whose futures are never completed.
 * The child factory always returns one prebuilt SyncWorker, so assertSame proves that the mapped
 * factory produced the result.
 */
package com.quasabex.tingles.base.tasks

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.quasabex.tingles.base.tasks.worker.ChildWorkerFactory
import com.quasabex.tingles.base.tasks.worker.MapWorkerFactory
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executor
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapWorkerFactoryTest {
    /**
     * Only this worker's class identity matters to the factory; doWork just succeeds.
     */
    class SyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }

    @Test
    fun workersAreBuiltByTheFactoryBoundToTheirClass() {
        val context = RuntimeEnvironment.getApplication()
        // Runs each task at once on the calling thread.
        val executor = Executor { it.run() }
        // The 0 is the run attempt count; the default factory fills the parameter slot and is not
        // the factory under test.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val worker = SyncWorker(context, params)
        val childFactory = object : ChildWorkerFactory {
            override fun createWorker(context: Context, workerParameters: WorkerParameters) = worker
        }
        // The key is the worker class, and the value is a Provider that yields the child factory.
        val factory = MapWorkerFactory(mapOf(SyncWorker::class.java to Provider<ChildWorkerFactory> { childFactory }))

        assertSame(worker, factory.createWorker(context, SyncWorker::class.java.name, params))
        // ListenableWorker has no map entry, so the factory gives null instead of a worker.
        assertNull(factory.createWorker(context, ListenableWorker::class.java.name, params))
    }
}
