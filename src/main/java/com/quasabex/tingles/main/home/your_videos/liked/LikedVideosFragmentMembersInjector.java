/*
 * Fills four LikedVideosFragment fields, one per static method: its list controller, view-model
 * factory, player connection and share helper. Each assignment overwrites the field's previous
 * value, so these must run before the fragment uses those fields.
 */
package com.quasabex.tingles.main.home.your_videos.liked;

import com.quasabex.tingles.base.share.ShareManager;
import com.quasabex.tingles.player.service.PlayerConnection;

public final class LikedVideosFragmentMembersInjector {
  public static void injectController(LikedVideosFragment theLikedVideosFragment,
      LikedVideosEpoxyController controller) {
    theLikedVideosFragment.controller = controller;
  }

  public static void injectViewModelFactory(LikedVideosFragment theLikedVideosFragment,
      LikedVideosViewModel.ViewModelFactory viewModelFactory) {
    theLikedVideosFragment.viewModelFactory = viewModelFactory;
  }

  public static void injectPlayerConnection(LikedVideosFragment theLikedVideosFragment,
      PlayerConnection playerConnection) {
    theLikedVideosFragment.playerConnection = playerConnection;
  }

  public static void injectShareUtils(LikedVideosFragment theLikedVideosFragment,
      ShareManager shareUtils) {
    theLikedVideosFragment.shareUtils = shareUtils;
  }
}
