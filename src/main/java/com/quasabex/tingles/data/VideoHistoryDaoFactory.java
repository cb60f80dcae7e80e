/*
 * Supplies a VideoHistoryDao: get() obtains a TinglesDatabase from databaseProvider and lets
 * DatabaseModule derive the DAO from it. The constructor and create() only store the two
 * dependencies, and nothing is kept between calls, so each get() repeats both steps.
 */
package com.quasabex.tingles.data;

import com.quasabex.tingles.data.persistent.room.TinglesDatabase;
import com.quasabex.tingles.data.persistent.room.dao.VideoHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoHistoryDaoFactory implements Factory<VideoHistoryDao> {
  private final DatabaseModule module;

  private final Provider<TinglesDatabase> databaseProvider;

  public VideoHistoryDaoFactory(DatabaseModule module, Provider<TinglesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static VideoHistoryDaoFactory create(DatabaseModule module,
      Provider<TinglesDatabase> databaseProvider) {
    return new VideoHistoryDaoFactory(module, databaseProvider);
  }

  public static VideoHistoryDao provideVideoHistoryDao(DatabaseModule instance, TinglesDatabase database) {
    // If DatabaseModule.provideVideoHistoryDao returns null, checkNotNull throws
    // NullPointerException with this message instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideVideoHistoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoHistoryDao get() {
    return provideVideoHistoryDao(module, databaseProvider.get());
  }
}
