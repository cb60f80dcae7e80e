/*
 * A Dagger Android subcomponent that injects a MeTopArtistFragment; its nested factory creates one
 * for each fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.artist.top.MeTopArtistFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MeTopArtistFragmentSubcomponent extends AndroidInjector<MeTopArtistFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MeTopArtistFragment> {}
}
