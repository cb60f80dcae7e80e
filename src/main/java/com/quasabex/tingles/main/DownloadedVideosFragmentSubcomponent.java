package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.your_videos.downloaded.DownloadedVideosFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for DownloadedVideosFragment. Its Factory creates one injector for each fragment
 * instance.
 */
public interface DownloadedVideosFragmentSubcomponent extends AndroidInjector<DownloadedVideosFragment> {
  interface Factory extends AndroidInjector.Factory<DownloadedVideosFragment> {}
}
