package com.quasabex.tingles.player.service;

import com.quasabex.tingles.data.remote.TinglesApi;

/** This factory provides an instance of the video info loader. */
public final class RemoteSourceFactory implements h.b.e_2<VideoInfoLoader> {
  private final k.a.a<TinglesApi> remoteProvider;

  public RemoteSourceFactory(k.a.a<TinglesApi> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  public static RemoteSourceFactory create(k.a.a<TinglesApi> remoteProvider) {
    return new RemoteSourceFactory(remoteProvider);
  }

  public static VideoInfoLoader newInstance(TinglesApi remote) {
    return new VideoInfoLoader(remote);
  }

  @Override
  public VideoInfoLoader get() {
    // Resolves TinglesApi from the provider and builds a new VideoInfoLoader on every call.
    // Nothing is cached here.
    return newInstance(remoteProvider.get());
  }
}
