/*
 * Creates SyncLikedVideosWorker instances for the worker factory contract, handing each one the
 * given Context and WorkerParameters plus a repository.
 */
package com.quasabex.tingles.base.tasks;

import android.content.Context;

import javax.inject.Provider;
import androidx.work.WorkerParameters;

import com.quasabex.tingles.base.repositories.LikedVideosRepository;

public final class SyncLikedVideosWorkerFactory implements SyncLikedVideosWorker.Factory {
    private final Provider<LikedVideosRepository> repositoryProvider;

    public SyncLikedVideosWorkerFactory(Provider<LikedVideosRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SyncLikedVideosWorker createWorker(Context context, WorkerParameters workerParameters) {
        // The repository Provider is resolved on each call, so every worker gets whatever instance
        // the Provider returns at that moment.
        return new SyncLikedVideosWorker(context, workerParameters, repositoryProvider.get());
    }
}
