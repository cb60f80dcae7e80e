/*
 * Dagger Factory that wraps the map from worker class to ChildWorkerFactory provider in a
 * MapWorkerFactory. get resolves the map Provider and hands the map to provideWorkerFactoryMap;
 * the resulting MapWorkerFactory is what WorkManagerProvider receives.
 */
package com.quasabex.tingles.base.tasks.worker;

import androidx.work.ListenableWorker;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkerFactoryMapProvider implements Factory<MapWorkerFactory> {
    /**
     * Keys are ListenableWorker subclasses and each value is a Provider, so the map itself holds
     * no ChildWorkerFactory instances.
     */
    private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

    public WorkerFactoryMapProvider(Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
        this.workerFactoriesProvider = workerFactoriesProvider;
    }

    public static WorkerFactoryMapProvider create(Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
        return new WorkerFactoryMapProvider(workerFactoriesProvider);
    }

    public static MapWorkerFactory provideWorkerFactoryMap(Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
        return new MapWorkerFactory(workerFactories);
    }

    @Override
    public MapWorkerFactory get() {
        return provideWorkerFactoryMap(workerFactoriesProvider.get());
    }
}
