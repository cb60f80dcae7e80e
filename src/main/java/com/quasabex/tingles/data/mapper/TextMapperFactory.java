/*
 * Supplies TextMapper instances, building a new one on each get() call.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

/**
 * Creates and injects text mapper
 */
public final class TextMapperFactory implements Factory<TextMapper> {
  @Override
  public TextMapper get() {
    return provideTextMapper();
  }

  public static TextMapperFactory create() {
    return TextMapperFactory.SingletonHolder.INSTANCE;
  }

  public static TextMapper provideTextMapper() {
    return new TextMapper();
  }

  /**
   * The JVM initialises this holder once, on first create() call, so the factory is shared.
   */
  private static final class SingletonHolder {
    private static final TextMapperFactory INSTANCE = new TextMapperFactory();
  }
}
