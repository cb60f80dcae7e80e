/*
 * A Dagger Android subcomponent that injects a RecentVideosFragment; its nested factory creates
 * one from that fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.your_videos.recent.RecentVideosFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RecentVideosFragmentSubcomponent extends AndroidInjector<RecentVideosFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RecentVideosFragment> {}
}
