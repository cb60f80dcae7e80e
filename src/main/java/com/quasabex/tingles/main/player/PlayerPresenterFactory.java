/*
 * Implements PlayerViewModel.ViewModelFactory by holding four providers and resolving every one of
 * them when create is called. The new PlayerViewModel receives the caller's state, then a player
 * connection, the downloaded-videos repository, the liked-videos repository and a Context.
 */
package com.quasabex.tingles.main.player;

import android.content.Context;

import com.quasabex.tingles.base.repositories.LikedVideosRepository;
import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl;
import com.quasabex.tingles.player.service.PlayerConnection;

public final class PlayerPresenterFactory implements PlayerViewModel.ViewModelFactory {
  private final javax.inject.Provider<PlayerConnection> playerConnectionProvider;

  private final javax.inject.Provider<DownloadedVideosRepositoryImpl> downloadedVideosRepositoryProvider;

  private final javax.inject.Provider<LikedVideosRepository> likedVideosRepositoryProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public PlayerPresenterFactory(javax.inject.Provider<PlayerConnection> playerConnectionProvider,
      javax.inject.Provider<DownloadedVideosRepositoryImpl> downloadedVideosRepositoryProvider,
      javax.inject.Provider<LikedVideosRepository> likedVideosRepositoryProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.playerConnectionProvider = playerConnectionProvider;
    this.downloadedVideosRepositoryProvider = downloadedVideosRepositoryProvider;
    this.likedVideosRepositoryProvider = likedVideosRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerViewModel create(PlayerViewState currentState) {
    // Each provider's get() runs on this call, left to right in argument order. A provider that
    // throws stops creation before the view model is built.
    return new PlayerViewModel(
        currentState,
        playerConnectionProvider.get(),
        downloadedVideosRepositoryProvider.get(),
        likedVideosRepositoryProvider.get(),
        contextProvider.get());
  }
}
