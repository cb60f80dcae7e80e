package com.quasabex.tingles.player.service;

import android.content.Context;

/** This factory provides an instance of the player connection. */
public final class PlaybackControllerFactory implements h.b.e_2<PlayerConnection> {
  private final k.a.a<Context> contextProvider;
  private final k.a.a<PlaybackQueue> playerInfoProvider;

  public PlaybackControllerFactory(k.a.a<Context> contextProvider, k.a.a<PlaybackQueue> playerInfoProvider) {
    this.contextProvider = contextProvider;
    this.playerInfoProvider = playerInfoProvider;
  }

  public static PlaybackControllerFactory create(k.a.a<Context> contextProvider, k.a.a<PlaybackQueue> playerInfoProvider) {
    return new PlaybackControllerFactory(contextProvider, playerInfoProvider);
  }

  public static PlayerConnection newInstance(Context context, PlaybackQueue playerInfo) {
    return new PlayerConnection(context, playerInfo);
  }

  @Override
  public PlayerConnection get() {
    // PlayerConnection needs a PlaybackQueue, and PlayerControllerFactory builds PlaybackQueue
    // from a PlayerConnection provider. Here the queue is resolved directly on each call.
    return newInstance(contextProvider.get(), playerInfoProvider.get());
  }
}
