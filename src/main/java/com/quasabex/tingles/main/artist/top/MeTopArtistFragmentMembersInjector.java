/*
 * Sets a MeTopArtistFragment's controller and view model factory by writing its fields directly,
 * one static method each, with no null check; the last call for a field wins.
 */
package com.quasabex.tingles.main.artist.top;

import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController;

public final class MeTopArtistFragmentMembersInjector {
  public static void injectEpoxyController(MeTopArtistFragment instance,
      PaginatedGenericEpoxyController epoxyController) {
    instance.controller = epoxyController;
  }

  public static void injectViewModelFactory(MeTopArtistFragment instance,
      MeTopArtistViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
