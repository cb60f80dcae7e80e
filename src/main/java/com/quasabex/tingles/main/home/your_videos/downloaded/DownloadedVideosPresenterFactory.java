/*
 * Builds a DownloadedViewModel from the given starting state and a repository taken from the
 * provider. The provider is asked again on every create call, so whether instances are shared
 * depends on how that provider is scoped.
 */
package com.quasabex.tingles.main.home.your_videos.downloaded;

import com.quasabex.tingles.player.repositories.DownloadedVideosRepositoryImpl;

public final class DownloadedVideosPresenterFactory implements
    DownloadedViewModel.DownloadedViewModelAssistedFactory {
  private final javax.inject.Provider<DownloadedVideosRepositoryImpl> repositoryProvider;

  public DownloadedVideosPresenterFactory(
      javax.inject.Provider<DownloadedVideosRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadedViewModel create(DownloadedViewState currentState) {
    return new DownloadedViewModel(currentState, repositoryProvider.get());
  }
}
