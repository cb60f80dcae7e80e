/*
 * Declares the Dagger Android injector for VideoDownloadService, along with the factory type that
 * builds it.
 */
package com.quasabex.tingles.player;

import com.quasabex.tingles.player.download.VideoDownloadService;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for video download service.
 */
public interface VideoDownloadServiceSubcomponent extends AndroidInjector<VideoDownloadService> {
  interface Factory extends AndroidInjector.Factory<VideoDownloadService> {}
}
