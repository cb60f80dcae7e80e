package com.quasabex.tingles.main;

import com.quasabex.tingles.main.artist.top.MeTopArtistFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for MeTopArtistFragment. Its Factory creates one injector for each fragment instance.
 */
public interface MeTopArtistFragmentSubcomponent extends AndroidInjector<MeTopArtistFragment> {
  interface Factory extends AndroidInjector.Factory<MeTopArtistFragment> {}
}
