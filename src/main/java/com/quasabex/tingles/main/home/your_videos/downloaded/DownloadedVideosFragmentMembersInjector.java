/*
 * Supplies a DownloadedVideosFragment's dependencies through static setters, each writing one
 * field directly: the list controller, the view-model factory, the player connection and the share
 * helper. Each must run before the fragment reads the field it fills, and none checks for null or
 * for an earlier value.
 */
package com.quasabex.tingles.main.home.your_videos.downloaded;

import com.quasabex.tingles.base.share.ShareManager;
import com.quasabex.tingles.player.service.PlayerConnection;

public final class DownloadedVideosFragmentMembersInjector {
  public static void injectController(DownloadedVideosFragment theDownloadedVideosFragment,
      DownloadedEpoxyController controller) {
    theDownloadedVideosFragment.controller = controller;
  }

  public static void injectViewModelFactory(
      DownloadedVideosFragment theDownloadedVideosFragment,
      DownloadedViewModel.DownloadedViewModelAssistedFactory viewModelFactory) {
    theDownloadedVideosFragment.viewModelFactory = viewModelFactory;
  }

  public static void injectPlayerConnection(DownloadedVideosFragment theDownloadedVideosFragment,
      PlayerConnection playerConnection) {
    theDownloadedVideosFragment.playerConnection = playerConnection;
  }

  public static void injectShareUtils(DownloadedVideosFragment theDownloadedVideosFragment,
      ShareManager shareUtils) {
    theDownloadedVideosFragment.shareUtils = shareUtils;
  }
}
