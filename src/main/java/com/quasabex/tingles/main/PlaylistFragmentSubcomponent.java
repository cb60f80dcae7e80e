package com.quasabex.tingles.main;

import com.quasabex.tingles.main.playlist.PlaylistFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PlaylistFragment. Its Factory creates one injector for each fragment instance.
 */
public interface PlaylistFragmentSubcomponent extends AndroidInjector<PlaylistFragment> {
  interface Factory extends AndroidInjector.Factory<PlaylistFragment> {}
}
