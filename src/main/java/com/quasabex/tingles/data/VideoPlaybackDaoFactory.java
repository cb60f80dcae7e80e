/*
 * Supplies a VideoPlaybackDao: get() takes a TinglesDatabase from databaseProvider and passes it
 * to DatabaseModule.provideVideoPlaybackDao. Construction only stores the module and provider;
 * neither is used until get() runs, and each call resolves the database afresh.
 */
package com.quasabex.tingles.data;

import com.quasabex.tingles.data.persistent.room.TinglesDatabase;
import com.quasabex.tingles.data.persistent.room.dao.VideoPlaybackDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlaybackDaoFactory implements Factory<VideoPlaybackDao> {
  private final DatabaseModule module;

  private final Provider<TinglesDatabase> databaseProvider;

  public VideoPlaybackDaoFactory(DatabaseModule module, Provider<TinglesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static VideoPlaybackDaoFactory create(DatabaseModule module,
      Provider<TinglesDatabase> databaseProvider) {
    return new VideoPlaybackDaoFactory(module, databaseProvider);
  }

  public static VideoPlaybackDao provideVideoPlaybackDao(DatabaseModule instance, TinglesDatabase database) {
    // A null from the module stops here with NullPointerException and this message, so get()
    // either returns a DAO or throws.
    return Preconditions.checkNotNull(instance.provideVideoPlaybackDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoPlaybackDao get() {
    return provideVideoPlaybackDao(module, databaseProvider.get());
  }
}
