package com.quasabex.tingles.player.service;

import com.quasabex.tingles.base.repositories.MonetizationRepository;

/** This factory provides an instance of the playback queue. */
public final class PlayerControllerFactory implements dagger.internal.Factory<PlaybackQueue> {
  private final javax.inject.Provider<MonetizationRepository> repositoryProvider;
  private final javax.inject.Provider<PlayerConnection> playbackServiceProvider;

  public PlayerControllerFactory(javax.inject.Provider<MonetizationRepository> repositoryProvider,
      javax.inject.Provider<PlayerConnection> playbackServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.playbackServiceProvider = playbackServiceProvider;
  }

  public static PlayerControllerFactory create(javax.inject.Provider<MonetizationRepository> repositoryProvider,
      javax.inject.Provider<PlayerConnection> playbackServiceProvider) {
    return new PlayerControllerFactory(repositoryProvider, playbackServiceProvider);
  }

  public static PlaybackQueue newInstance(MonetizationRepository repository,
      dagger.Lazy<PlayerConnection> playbackService) {
    return new PlaybackQueue(repository, playbackService);
  }

  @Override
  public PlaybackQueue get() {
    // PlaybackQueue and PlayerConnection depend on each other. Here get() is never called on the
    // connection provider; it is passed on wrapped by DoubleCheck.lazy as a Lazy.
    return newInstance(repositoryProvider.get(), dagger.internal.DoubleCheck.lazy(playbackServiceProvider));
  }
}
