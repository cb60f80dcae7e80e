/*
 * Dagger Factory that builds a SyncScheduler around a WorkManager. Unlike
 * LikedVideosWorkerFactoryProvider, get resolves its Provider at once, so each get call asks the
 * Provider again and builds a new SyncScheduler.
 */
package com.quasabex.tingles.base.tasks;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncTaskWorkerFactory implements Factory<SyncScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public SyncTaskWorkerFactory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SyncScheduler get() {
    return newInstance(workManagerProvider.get());
  }

  public static SyncTaskWorkerFactory create(Provider<WorkManager> workManagerProvider) {
    return new SyncTaskWorkerFactory(workManagerProvider);
  }

  public static SyncScheduler newInstance(WorkManager workManager) {
    return new SyncScheduler(workManager);
  }
}
