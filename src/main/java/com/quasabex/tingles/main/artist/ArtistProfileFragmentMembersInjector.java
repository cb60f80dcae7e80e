/*
 * Sets each of an ArtistProfileFragment's dependencies by writing directly into one of its fields,
 * with one static method per field. None of the methods checks for null or for a repeated call, so
 * the last value written is the one that stays. The fields must stay visible to this package, and
 * each method must run before the fragment first reads that field.
 */
package com.quasabex.tingles.main.artist;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.base.share.ShareManager;
import com.quasabex.tingles.player.service.PlayerConnection;

public final class ArtistProfileFragmentMembersInjector {
  public static void injectNavigator(ArtistProfileFragment instance, Navigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectController(ArtistProfileFragment instance,
      ArtistEpoxyController controller) {
    instance.controller = controller;
  }

  public static void injectMonetizationRepository(ArtistProfileFragment instance,
      MonetizationRepository monetizationRepository) {
    instance.monetizationRepository = monetizationRepository;
  }

  public static void injectPlayerConnection(ArtistProfileFragment instance,
      PlayerConnection playerConnection) {
    instance.playerConnection = playerConnection;
  }

  public static void injectShareUtils(ArtistProfileFragment instance, ShareManager shareUtils) {
    instance.shareUtils = shareUtils;
  }

  /**
   * ArtistProfilePresenterFactory in this package implements this factory type, so it is one value
   * that can be stored here.
   */
  public static void injectViewModelFactory(ArtistProfileFragment instance,
      ArtistProfileViewModel.ArtistProfileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
