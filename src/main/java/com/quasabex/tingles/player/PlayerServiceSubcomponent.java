/*
 * Declares the Dagger Android injector for PlayerService, along with the factory type that builds
 * it.
 */
package com.quasabex.tingles.player;

import com.quasabex.tingles.player.service.PlayerService;

import dagger.android.AndroidInjector;

/**
 * Service subcomponent for player service.
 */
public interface PlayerServiceSubcomponent extends AndroidInjector<PlayerService> {
  interface Factory extends AndroidInjector.Factory<PlayerService> {}
}
