/*
 * Supplies the TinglesDatabase for dependency injection: get() pulls a Context from
 * contextProvider and hands it to DatabaseModule.provideDatabase, rejecting a null result. Nothing
 * is cached in this class, so each get() call asks the module again.
 */
package com.quasabex.tingles.data;

import android.content.Context;

import com.quasabex.tingles.data.persistent.room.TinglesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<TinglesDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static TinglesDatabase provideDatabase(DatabaseModule instance, Context context) {
    // Preconditions.checkNotNull throws NullPointerException carrying this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TinglesDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }
}
