/*
 * A Dagger Android subcomponent that injects a PlaylistFragment; its nested factory creates one
 * for each fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.playlist.PlaylistFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PlaylistFragmentSubcomponent extends AndroidInjector<PlaylistFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PlaylistFragment> {}
}
