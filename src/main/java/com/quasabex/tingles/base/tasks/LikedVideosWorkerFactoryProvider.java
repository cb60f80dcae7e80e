/*
 * Dagger Factory that builds SyncLikedVideosWorkerFactory instances. Its get passes the stored
 * repository Provider itself to newInstance, not a resolved repository, so no repository is
 * fetched until the worker factory creates a worker. create and newInstance are static entry
 * points for the same construction.
 */
package com.quasabex.tingles.base.tasks;

import com.quasabex.tingles.base.repositories.LikedVideosRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LikedVideosWorkerFactoryProvider implements Factory<SyncLikedVideosWorkerFactory> {
  private final Provider<LikedVideosRepository> repositoryProvider;

  public LikedVideosWorkerFactoryProvider(Provider<LikedVideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncLikedVideosWorkerFactory get() {
    return newInstance(repositoryProvider);
  }

  public static LikedVideosWorkerFactoryProvider create(
      Provider<LikedVideosRepository> repositoryProvider) {
    return new LikedVideosWorkerFactoryProvider(repositoryProvider);
  }

  public static SyncLikedVideosWorkerFactory newInstance(
      Provider<LikedVideosRepository> repository) {
    return new SyncLikedVideosWorkerFactory(repository);
  }
}
