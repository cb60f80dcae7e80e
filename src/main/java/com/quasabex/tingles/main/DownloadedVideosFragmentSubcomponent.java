/*
 * A Dagger Android subcomponent that injects a DownloadedVideosFragment; its nested factory
 * creates one from that fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.your_videos.downloaded.DownloadedVideosFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DownloadedVideosFragmentSubcomponent extends AndroidInjector<DownloadedVideosFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DownloadedVideosFragment> {}
}
