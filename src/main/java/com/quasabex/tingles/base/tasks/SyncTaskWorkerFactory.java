package com.quasabex.tingles.base.tasks;

import androidx.work.r;

import h.b.e_2;

/**
 * Produces a SyncScheduler, not a worker. Each get call builds a new scheduler around the
 * workManager resolved at that moment.
 */
public final class SyncTaskWorkerFactory implements e_2<SyncScheduler> {
  private final k.a.a<r> workManagerProvider;

  public SyncTaskWorkerFactory(k.a.a<r> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SyncScheduler get() {
    return newInstance(workManagerProvider.get());
  }

  public static SyncTaskWorkerFactory create(k.a.a<r> workManagerProvider) {
    return new SyncTaskWorkerFactory(workManagerProvider);
  }

  /**
   * Resolves nothing itself, so the caller must pass a ready workManager.
   */
  public static SyncScheduler newInstance(r workManager) {
    return new SyncScheduler(workManager);
  }
}
