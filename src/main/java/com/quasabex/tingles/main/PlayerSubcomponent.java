/*
 * A Dagger Android subcomponent that injects a PlayerFragment; its nested factory creates one for
 * each fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.player.PlayerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PlayerSubcomponent extends AndroidInjector<PlayerFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PlayerFragment> {}
}
