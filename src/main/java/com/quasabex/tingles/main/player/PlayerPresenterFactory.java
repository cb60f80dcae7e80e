package com.quasabex.tingles.main.player;

import android.content.Context;

import com.quasabex.tingles.base.repositories.LikedVideosRepository;
import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl;
import com.quasabex.tingles.player.service.PlayerConnection;

/**
 * Holds only providers. All four dependencies are resolved inside create, so building the factory
 * builds none of them.
 */
public final class PlayerPresenterFactory implements PlayerViewModel.ViewModelFactory {
  private final k.a.a<PlayerConnection> playerConnectionProvider;

  private final k.a.a<DownloadedVideosRepositoryImpl> downloadedVideosRepositoryProvider;

  private final k.a.a<LikedVideosRepository> likedVideosRepositoryProvider;

  private final k.a.a<Context> contextProvider;

  public PlayerPresenterFactory(k.a.a<PlayerConnection> playerConnectionProvider,
      k.a.a<DownloadedVideosRepositoryImpl> downloadedVideosRepositoryProvider,
      k.a.a<LikedVideosRepository> likedVideosRepositoryProvider,
      k.a.a<Context> contextProvider) {
    this.playerConnectionProvider = playerConnectionProvider;
    this.downloadedVideosRepositoryProvider = downloadedVideosRepositoryProvider;
    this.likedVideosRepositoryProvider = likedVideosRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerViewModel create(PlayerViewState currentState) {
    // The argument order must follow the PlayerViewModel constructor. Each provider is read once
    // per call, left to right as listed.
    return new PlayerViewModel(
        currentState,
        playerConnectionProvider.get(),
        downloadedVideosRepositoryProvider.get(),
        likedVideosRepositoryProvider.get(),
        contextProvider.get());
  }
}
