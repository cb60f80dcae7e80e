/*
 * A Dagger Android subcomponent; its inject fills an ArtistProfileFragment, and its nested factory
 * creates one per fragment.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.artist.ArtistProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ArtistProfileFragmentSubcomponent extends AndroidInjector<ArtistProfileFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ArtistProfileFragment> {}
}
