/*
 * Creates an ArtistPreviewViewModel by combining a caller-supplied view state with a Context and a
 * PlayerConnection taken from providers. The state comes in at call time, while the other two are
 * resolved inside each create call. As a result, every call builds a new view model.
 */
package com.quasabex.tingles.preview.artist;

import android.content.Context;

import com.quasabex.tingles.player.service.PlayerConnection;

/** This factory creates an instance of the artist preview view model. */
public final class ArtistPresenterFactory
    implements ArtistPreviewViewModel.ArtistPreviewViewModelFactory {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<PlayerConnection> playbackServiceProvider;

  public ArtistPresenterFactory(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerConnection> playbackServiceProvider) {
    this.contextProvider = contextProvider;
    this.playbackServiceProvider = playbackServiceProvider;
  }

  @Override
  public ArtistPreviewViewModel create(ArtistPreviewViewState state) {
    return new ArtistPreviewViewModel(
        state, contextProvider.get(), playbackServiceProvider.get());
  }
}
