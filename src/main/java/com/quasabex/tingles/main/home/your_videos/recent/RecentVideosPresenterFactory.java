/*
 * Builds a RecentVideosViewModel from the given state and a VideoHistoryRepository obtained from
 * the provider on each create call, so one factory can serve many view models.
 */
package com.quasabex.tingles.main.home.your_videos.recent;

import com.quasabex.tingles.base.repositories.VideoHistoryRepository;

public final class RecentVideosPresenterFactory implements
    RecentVideosViewModel.RecentVideosViewModelAssistedFactory {
  private final javax.inject.Provider<VideoHistoryRepository> repositoryProvider;

  public RecentVideosPresenterFactory(javax.inject.Provider<VideoHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecentVideosViewModel create(RecentVideosViewState currentState) {
    return new RecentVideosViewModel(currentState, repositoryProvider.get());
  }
}
