/*
 * Builds a VideoInfoLoader around a TinglesApi. The constructor and create only store the
 * provider. Each get() resolves the API once and returns a new loader through newInstance.
 */
package com.quasabex.tingles.player.service;

import com.quasabex.tingles.data.remote.TinglesApi;

/** This factory provides an instance of the video info loader. */
public final class RemoteSourceFactory implements dagger.internal.Factory<VideoInfoLoader> {
  private final javax.inject.Provider<TinglesApi> remoteProvider;

  public RemoteSourceFactory(javax.inject.Provider<TinglesApi> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  public static RemoteSourceFactory create(javax.inject.Provider<TinglesApi> remoteProvider) {
    return new RemoteSourceFactory(remoteProvider);
  }

  public static VideoInfoLoader newInstance(TinglesApi remote) {
    return new VideoInfoLoader(remote);
  }

  @Override
  public VideoInfoLoader get() {
    return newInstance(remoteProvider.get());
  }
}
