package com.quasabex.tingles.base.tasks.worker;

import androidx.work.ListenableWorker;

import java.util.Map;

import h.b.e_2;

/**
 * Wraps the registered worker factories in one MapWorkerFactory.
 */
public final class WorkerFactoryMapProvider implements e_2<MapWorkerFactory> {
    private final k.a.a<Map<Class<? extends ListenableWorker>, k.a.a<WorkerFactory>>> workerFactoriesProvider;

    public WorkerFactoryMapProvider(k.a.a<Map<Class<? extends ListenableWorker>, k.a.a<WorkerFactory>>> workerFactoriesProvider) {
        this.workerFactoriesProvider = workerFactoriesProvider;
    }

    public static WorkerFactoryMapProvider create(k.a.a<Map<Class<? extends ListenableWorker>, k.a.a<WorkerFactory>>> workerFactoriesProvider) {
        return new WorkerFactoryMapProvider(workerFactoriesProvider);
    }

    /**
     * Keys are worker classes and values are factory providers. Each call builds a new
     * MapWorkerFactory over the given map.
     */
    public static MapWorkerFactory provideWorkerFactoryMap(Map<Class<? extends ListenableWorker>, k.a.a<WorkerFactory>> workerFactories) {
        return new MapWorkerFactory(workerFactories);
    }

    @Override
    public MapWorkerFactory get() {
        return provideWorkerFactoryMap(workerFactoriesProvider.get());
    }
}
