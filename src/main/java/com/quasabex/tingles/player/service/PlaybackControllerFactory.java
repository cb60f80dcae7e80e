/*
 * Builds a PlayerConnection from a Context and a PlaybackQueue. The constructor and create only
 * hold the providers. get() resolves both providers on each call and returns a new connection
 * through newInstance.
 */
package com.quasabex.tingles.player.service;

import android.content.Context;

/** This factory provides an instance of the player connection. */
public final class PlaybackControllerFactory implements dagger.internal.Factory<PlayerConnection> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<PlaybackQueue> playerInfoProvider;

  public PlaybackControllerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlaybackQueue> playerInfoProvider) {
    this.contextProvider = contextProvider;
    this.playerInfoProvider = playerInfoProvider;
  }

  public static PlaybackControllerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlaybackQueue> playerInfoProvider) {
    return new PlaybackControllerFactory(contextProvider, playerInfoProvider);
  }

  public static PlayerConnection newInstance(Context context, PlaybackQueue playerInfo) {
    return new PlayerConnection(context, playerInfo);
  }

  @Override
  public PlayerConnection get() {
    // This resolves the PlaybackQueue eagerly, unlike the PlaybackQueue factory, which takes its
    // connection as a lazy wrapper.
    return newInstance(contextProvider.get(), playerInfoProvider.get());
  }
}
