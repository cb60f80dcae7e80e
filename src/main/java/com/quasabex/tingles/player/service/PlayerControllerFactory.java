package com.quasabex.tingles.player.service;

import com.quasabex.tingles.base.repositories.MonetizationRepository;

/** This factory provides an instance of the playback queue. */
public final class PlayerControllerFactory implements h.b.e_2<PlaybackQueue> {
  private final k.a.a<MonetizationRepository> repositoryProvider;
  private final k.a.a<PlayerConnection> playbackServiceProvider;

  public PlayerControllerFactory(k.a.a<MonetizationRepository> repositoryProvider,
      k.a.a<PlayerConnection> playbackServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.playbackServiceProvider = playbackServiceProvider;
  }

  public static PlayerControllerFactory create(k.a.a<MonetizationRepository> repositoryProvider,
      k.a.a<PlayerConnection> playbackServiceProvider) {
    return new PlayerControllerFactory(repositoryProvider, playbackServiceProvider);
  }

  public static PlaybackQueue newInstance(MonetizationRepository repository,
      h.a<PlayerConnection> playbackService) {
    return new PlaybackQueue(repository, playbackService);
  }

  @Override
  public PlaybackQueue get() {
    // PlaybackQueue and PlayerConnection depend on each other. Here get() is never called on the
    // connection provider; it is passed on wrapped by h.b.d.a as an h.a.
    return newInstance(repositoryProvider.get(), h.b.d.a(playbackServiceProvider));
  }
}
