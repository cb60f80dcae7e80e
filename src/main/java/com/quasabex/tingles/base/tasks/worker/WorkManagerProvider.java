/*
 * Supplies the WorkManager as a Dagger Factory. get resolves the Context and MapWorkerFactory
 * providers, then provideWorkManager passes both to WorkManagerInitializer.initialize and rejects
 * a null result. The MapWorkerFactory comes from WorkerFactoryMapProvider, so the worker factory
 * map is built before the initializer runs.
 */
package com.quasabex.tingles.base.tasks.worker;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkManagerProvider implements Factory<WorkManager> {
    private final Provider<Context> contextProvider;
    private final Provider<MapWorkerFactory> workerFactoryProvider;

    public WorkManagerProvider(Provider<Context> contextProvider, Provider<MapWorkerFactory> workerFactoryProvider) {
        this.contextProvider = contextProvider;
        this.workerFactoryProvider = workerFactoryProvider;
    }

    public static WorkManagerProvider create(Provider<Context> contextProvider, Provider<MapWorkerFactory> workerFactoryProvider) {
        return new WorkManagerProvider(contextProvider, workerFactoryProvider);
    }

    public static WorkManager provideWorkManager(Context context, MapWorkerFactory workerFactory) {
        WorkManager workManager = WorkManagerInitializer.initialize(context, workerFactory);
        // Dagger's checkNotNull throws a NullPointerException with this message if the initializer
        // returns null, so callers of get never receive a null WorkManager.
        Preconditions.checkNotNull(workManager, "Cannot return null from a non-@Nullable @Provides method");
        return workManager;
    }

    @Override
    public WorkManager get() {
        return provideWorkManager(contextProvider.get(), workerFactoryProvider.get());
    }
}
