package com.quasabex.tingles.main;

import com.quasabex.tingles.main.home.your_videos.liked.LikedVideosFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for LikedVideosFragment. Its Factory creates one injector for each fragment instance.
 */
public interface LikedVideosFragmentSubcomponent extends AndroidInjector<LikedVideosFragment> {
  interface Factory extends AndroidInjector.Factory<LikedVideosFragment> {}
}
