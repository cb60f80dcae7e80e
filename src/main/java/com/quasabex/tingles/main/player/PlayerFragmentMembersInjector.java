/*
 * Writes a PlayerFragment's share helper, user repository and view-model factory into its fields,
 * one static method per field and with no null checks. Each must run before the fragment reads
 * that field.
 */
package com.quasabex.tingles.main.player;

import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.share.ShareManager;

public final class PlayerFragmentMembersInjector {
  public static void injectShareUtils(PlayerFragment thePlayerFragment, ShareManager shareUtils) {
    thePlayerFragment.shareUtils = shareUtils;
  }

  public static void injectUserRepository(PlayerFragment thePlayerFragment,
      UserRepository userRepository) {
    thePlayerFragment.userRepository = userRepository;
  }

  public static void injectViewModelFactory(PlayerFragment thePlayerFragment,
      PlayerViewModel.ViewModelFactory viewModelFactory) {
    thePlayerFragment.viewModelFactory = viewModelFactory;
  }
}
