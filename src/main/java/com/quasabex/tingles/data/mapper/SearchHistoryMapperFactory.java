/*
 * Supplies SearchHistoryMapper instances, one new mapper per get() call, from a single shared
 * factory.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

/**
 * Creates and injects search history mapper
 */
public final class SearchHistoryMapperFactory implements Factory<SearchHistoryMapper> {
  @Override
  public SearchHistoryMapper get() {
    return provideSearchHistoryMapper();
  }

  public static SearchHistoryMapperFactory create() {
    return SearchHistoryMapperFactory.SingletonHolder.INSTANCE;
  }

  public static SearchHistoryMapper provideSearchHistoryMapper() {
    return new SearchHistoryMapper();
  }

  /**
   * Holder initialisation runs once, when create() first touches this class, so all callers share
   * one factory without locking.
   */
  private static final class SingletonHolder {
    private static final SearchHistoryMapperFactory INSTANCE = new SearchHistoryMapperFactory();
  }
}
