/*
 * Assigns a RecentVideosFragment's controller, player connection and view-model factory through
 * three static setters, one field each, with no null checks. Each must run before the fragment
 * reads the field it sets.
 */
package com.quasabex.tingles.main.home.your_videos.recent;

import com.quasabex.tingles.player.service.PlayerConnection;

public final class RecentVideosFragmentMembersInjector {
  public static void injectController(RecentVideosFragment theRecentVideosFragment,
      RecentVideosEpoxyController controller) {
    theRecentVideosFragment.controller = controller;
  }

  public static void injectPlayerConnection(RecentVideosFragment theRecentVideosFragment,
      PlayerConnection playerConnection) {
    theRecentVideosFragment.playerConnection = playerConnection;
  }

  public static void injectViewModelFactory(RecentVideosFragment theRecentVideosFragment,
      RecentVideosViewModel.RecentVideosViewModelAssistedFactory viewModelFactory) {
    theRecentVideosFragment.viewModelFactory = viewModelFactory;
  }
}
