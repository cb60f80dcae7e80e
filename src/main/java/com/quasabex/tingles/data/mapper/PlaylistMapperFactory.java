/*
 * Supplies PlaylistMapper instances, creating a fresh mapper on each get() call.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

/**
 * Creates and injects playlist mapper
 */
public final class PlaylistMapperFactory implements Factory<PlaylistMapper> {
  @Override
  public PlaylistMapper get() {
    return providePlaylistMapper();
  }

  public static PlaylistMapperFactory create() {
    return PlaylistMapperFactory.SingletonHolder.INSTANCE;
  }

  public static PlaylistMapper providePlaylistMapper() {
    return new PlaylistMapper();
  }

  /**
   * The JVM initialises this holder class once, on first create() call, so every caller receives
   * the same factory.
   */
  private static final class SingletonHolder {
    private static final PlaylistMapperFactory INSTANCE = new PlaylistMapperFactory();
  }
}
