/*
 * Creates a LikedVideosViewModel from the caller's state and a LikedVideosRepository fetched from
 * the provider when create is called, not when the factory is built.
 */
package com.quasabex.tingles.main.home.your_videos.liked;

import com.quasabex.tingles.base.repositories.LikedVideosRepository;

public final class LikedVideosPresenterFactory implements LikedVideosViewModel.ViewModelFactory {
  private final javax.inject.Provider<LikedVideosRepository> repositoryProvider;

  public LikedVideosPresenterFactory(javax.inject.Provider<LikedVideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LikedVideosViewModel create(LikedVideosViewState currentState) {
    return new LikedVideosViewModel(currentState, repositoryProvider.get());
  }
}
