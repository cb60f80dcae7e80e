/*
 * A Dagger Android subcomponent that injects a LikedVideosFragment; its nested factory creates one
 * from that fragment instance.
 */
package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.your_videos.liked.LikedVideosFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LikedVideosFragmentSubcomponent extends AndroidInjector<LikedVideosFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LikedVideosFragment> {}
}
