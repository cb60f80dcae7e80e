/*
 * Stores a Navigator and the artist view-model factory into fields of an ArtistPreviewActivity,
 * one dependency per method, in any order.
 */
package com.quasabex.tingles.preview.artist;

import com.quasabex.tingles.base.Navigator;

public final class ArtistPreviewActivityMembersInjector {
  public static void injectPreferences(ArtistPreviewActivity instance, Navigator Preferences) {
    instance.appNavigator = Preferences;
  }

  public static void injectPresenterFactory(ArtistPreviewActivity instance,
      ArtistPreviewViewModel.ArtistPreviewViewModelFactory presenterFactory) {
    instance.artistPreviewViewModelFactory = presenterFactory;
  }
}
