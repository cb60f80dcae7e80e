/*
 * Builds a DownloadedVideosRepositoryImpl from seven dependencies: an event bus, the video history
 * DAO, a Context, an entity-to-video mapper, the liked-videos and monetization repositories and a
 * DownloadEntryMapper. The constructor and create only keep the providers. Each get() resolves
 * every provider once and passes the values through newInstance to the repository constructor. The
 * factory adds no caching, so every get() returns a new repository. Whether the dependencies
 * inside it are shared depends on what each provider returns.
 */
package com.quasabex.tingles.player.repositories;

import android.content.Context;

import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.LikedVideosRepository;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.data.mapper.EntityToVideoMapper;
import com.quasabex.tingles.data.persistent.room.dao.VideoHistoryDao;
import com.quasabex.tingles.player.download.DownloadEntryMapper;

import dagger.internal.Factory;

/** This factory provides an instance of the downloaded videos repository. */
public final class DownloadedVideosRepositoryImpl_Factory
    implements Factory<DownloadedVideosRepositoryImpl> {
  /**
   * The field names do not match the types they provide; for example, preferencesProvider supplies
   * the AppBus. Match a field by its type, not its name.
   */
  private final javax.inject.Provider<AppBus> preferencesProvider;
  private final javax.inject.Provider<VideoHistoryDao> databaseProvider;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<EntityToVideoMapper> configProvider;
  private final javax.inject.Provider<LikedVideosRepository> billingRepositoryProvider;
  private final javax.inject.Provider<MonetizationRepository> monetizationProvider;
  private final javax.inject.Provider<DownloadEntryMapper> downloadProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependencies.
   */
  public DownloadedVideosRepositoryImpl_Factory(
      javax.inject.Provider<AppBus> preferencesProvider,
      javax.inject.Provider<VideoHistoryDao> databaseProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EntityToVideoMapper> configProvider,
      javax.inject.Provider<LikedVideosRepository> billingRepositoryProvider,
      javax.inject.Provider<MonetizationRepository> monetizationProvider,
      javax.inject.Provider<DownloadEntryMapper> downloadProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.monetizationProvider = monetizationProvider;
    this.downloadProvider = downloadProvider;
  }

  /**
   * A static entry point that is equivalent to the constructor.
   */
  public static DownloadedVideosRepositoryImpl_Factory create(
      javax.inject.Provider<AppBus> preferencesProvider,
      javax.inject.Provider<VideoHistoryDao> databaseProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EntityToVideoMapper> configProvider,
      javax.inject.Provider<LikedVideosRepository> billingRepositoryProvider,
      javax.inject.Provider<MonetizationRepository> monetizationProvider,
      javax.inject.Provider<DownloadEntryMapper> downloadProvider) {
    return new DownloadedVideosRepositoryImpl_Factory(
        preferencesProvider,
        databaseProvider,
        contextProvider,
        configProvider,
        billingRepositoryProvider,
        monetizationProvider,
        downloadProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies skip the providers. The argument order
   * follows the repository constructor.
   */
  public static DownloadedVideosRepositoryImpl newInstance(
      AppBus preferences,
      VideoHistoryDao database,
      Context context,
      EntityToVideoMapper config,
      LikedVideosRepository billingRepository,
      MonetizationRepository monetization,
      DownloadEntryMapper download) {
    return new DownloadedVideosRepositoryImpl(
        preferences, database, context, config, billingRepository, monetization, download);
  }

  @Override
  public DownloadedVideosRepositoryImpl get() {
    // Each provider is asked exactly once per call, in field order, before the repository is
    // constructed.
    return newInstance(
        preferencesProvider.get(),
        databaseProvider.get(),
        contextProvider.get(),
        configProvider.get(),
        billingRepositoryProvider.get(),
        monetizationProvider.get(),
        downloadProvider.get());
  }
}
