package com.quasabex.tingles.base.tasks;

import com.quasabex.tingles.base.repositories.LikedVideosRepository;

import h.b.e_2;

/**
 * Supplies SyncLikedVideosWorkerFactory instances to the graph.
 */
public final class LikedVideosWorkerFactoryProvider implements e_2<SyncLikedVideosWorkerFactory> {
  private final k.a.a<LikedVideosRepository> repositoryProvider;

  public LikedVideosWorkerFactoryProvider(k.a.a<LikedVideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncLikedVideosWorkerFactory get() {
    // The provider itself is passed on, not a resolved repository. The repository is only resolved
    // later, once per created worker.
    return newInstance(repositoryProvider);
  }

  public static LikedVideosWorkerFactoryProvider create(
      k.a.a<LikedVideosRepository> repositoryProvider) {
    return new LikedVideosWorkerFactoryProvider(repositoryProvider);
  }

  /**
   * Each call returns a new factory that shares the given provider.
   */
  public static SyncLikedVideosWorkerFactory newInstance(
      k.a.a<LikedVideosRepository> repository) {
    return new SyncLikedVideosWorkerFactory(repository);
  }
}
