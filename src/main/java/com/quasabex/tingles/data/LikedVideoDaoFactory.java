/*
 * Supplies a LikedVideoDao by asking DatabaseModule to derive it from the TinglesDatabase that
 * databaseProvider yields. Resolution is lazy: the database is requested only when get() runs,
 * once per call, and this class keeps nothing between calls.
 */
package com.quasabex.tingles.data;

import com.quasabex.tingles.data.persistent.room.TinglesDatabase;
import com.quasabex.tingles.data.persistent.room.dao.LikedVideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikedVideoDaoFactory implements Factory<LikedVideoDao> {
  private final DatabaseModule module;

  private final Provider<TinglesDatabase> databaseProvider;

  public LikedVideoDaoFactory(DatabaseModule module, Provider<TinglesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static LikedVideoDaoFactory create(DatabaseModule module,
      Provider<TinglesDatabase> databaseProvider) {
    return new LikedVideoDaoFactory(module, databaseProvider);
  }

  public static LikedVideoDao provideLikedVideoDao(DatabaseModule instance, TinglesDatabase database) {
    // A null DAO from the module fails here with NullPointerException and this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideLikedVideoDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LikedVideoDao get() {
    return provideLikedVideoDao(module, databaseProvider.get());
  }
}
