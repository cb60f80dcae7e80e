package com.quasabex.tingles.base.tasks.worker;

import android.content.Context;

import androidx.work.r;

import h.b.e_2;
import h.b.i_2;

/**
 * Supplies the workManager, initialized with the map-based worker factory so that workers are
 * built through the registered factories.
 */
public final class WorkManagerProvider implements e_2<r> {
    private final k.a.a<Context> contextProvider;
    private final k.a.a<MapWorkerFactory> workerFactoryProvider;

    public WorkManagerProvider(k.a.a<Context> contextProvider, k.a.a<MapWorkerFactory> workerFactoryProvider) {
        this.contextProvider = contextProvider;
        this.workerFactoryProvider = workerFactoryProvider;
    }

    public static WorkManagerProvider create(k.a.a<Context> contextProvider, k.a.a<MapWorkerFactory> workerFactoryProvider) {
        return new WorkManagerProvider(contextProvider, workerFactoryProvider);
    }

    /**
     * Context and workerFactory must both be resolved before the workManager is initialized.
     */
    public static r provideWorkManager(Context context, MapWorkerFactory workerFactory) {
        r workManager = WorkManagerInitializer.initialize(context, workerFactory);
        // The initializer's result is checked here. The message states that a null return is not
        // allowed from this provider.
        i_2.c(workManager, "Cannot return null from a non-@Nullable @Provides method");
        return workManager;
    }

    @Override
    public r get() {
        return provideWorkManager(contextProvider.get(), workerFactoryProvider.get());
    }
}
