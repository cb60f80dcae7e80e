package com.quasabex.tingles.main;

import com.quasabex.tingles.main.artist.ArtistProfileFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ArtistProfileFragment. Its Factory creates one injector for each fragment instance.
 */
public interface ArtistProfileFragmentSubcomponent extends AndroidInjector<ArtistProfileFragment> {
  interface Factory extends AndroidInjector.Factory<ArtistProfileFragment> {}
}
