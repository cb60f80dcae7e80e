/*
 * Supplies a SearchHistoryDao by passing the TinglesDatabase from databaseProvider to
 * DatabaseModule.provideSearchHistoryDao. The database is requested only inside get(), once per
 * call, and this class keeps no instance between calls.
 */
package com.quasabex.tingles.data;

import com.quasabex.tingles.data.persistent.room.TinglesDatabase;
import com.quasabex.tingles.data.persistent.room.dao.SearchHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchHistoryDaoFactory implements Factory<SearchHistoryDao> {
  private final DatabaseModule module;

  private final Provider<TinglesDatabase> databaseProvider;

  public SearchHistoryDaoFactory(DatabaseModule module, Provider<TinglesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static SearchHistoryDaoFactory create(DatabaseModule module,
      Provider<TinglesDatabase> databaseProvider) {
    return new SearchHistoryDaoFactory(module, databaseProvider);
  }

  public static SearchHistoryDao provideSearchHistoryDao(DatabaseModule instance, TinglesDatabase database) {
    // checkNotNull turns a null from the module into an immediate NullPointerException with this
    // message, so callers never receive a null DAO.
    return Preconditions.checkNotNull(instance.provideSearchHistoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchHistoryDao get() {
    return provideSearchHistoryDao(module, databaseProvider.get());
  }
}
