package com.quasabex.tingles.main;

import com.quasabex.tingles.main.player.PlayerFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PlayerFragment. Its Factory creates one injector for each fragment instance.
 */
public interface PlayerSubcomponent extends AndroidInjector<PlayerFragment> {
  interface Factory extends AndroidInjector.Factory<PlayerFragment> {}
}
