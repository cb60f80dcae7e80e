package com.quasabex.tingles.base.tasks;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.quasabex.tingles.base.repositories.LikedVideosRepository;
import com.quasabex.tingles.base.tasks.worker.WorkerFactory;

/**
 * Creates SyncLikedVideosWorker instances for the worker map.
 */
public final class SyncLikedVideosWorkerFactory implements WorkerFactory {
    private final k.a.a<LikedVideosRepository> repositoryProvider;

    public SyncLikedVideosWorkerFactory(k.a.a<LikedVideosRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // The repository is fetched from the provider on every call, so each worker gets whatever
        // the provider hands out at creation time.
        return new SyncLikedVideosWorker(context, workerParameters, repositoryProvider.get());
    }
}
