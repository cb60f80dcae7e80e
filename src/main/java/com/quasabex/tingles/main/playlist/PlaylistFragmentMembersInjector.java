package com.quasabex.tingles.main.playlist;

import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController;
import com.quasabex.tingles.player.service.PlayerConnection;

/**
 * Direct field writes with no null check. The target fields must remain visible to this package.
 */
public final class PlaylistFragmentMembersInjector {
  public static void injectEpoxyController(PlaylistFragment thePlaylistFragment,
      PaginatedGenericEpoxyController epoxyController) {
    thePlaylistFragment.controller = epoxyController;
  }

  public static void injectMonetizationRepository(PlaylistFragment thePlaylistFragment,
      MonetizationRepository monetizationRepository) {
    thePlaylistFragment.monetizationRepository = monetizationRepository;
  }

  /**
   * Named for a player service but stores into playerConnection.
   */
  public static void injectPlayerService(PlaylistFragment thePlaylistFragment,
      PlayerConnection playerService) {
    thePlaylistFragment.playerConnection = playerService;
  }

  /**
   * Fills viewModelFactory, which holds the assisted-factory type.
   */
  public static void injectPresenterFactory(PlaylistFragment thePlaylistFragment,
      PlaylistViewModel.AssistedFactory presenterFactory) {
    thePlaylistFragment.viewModelFactory = presenterFactory;
  }
}
