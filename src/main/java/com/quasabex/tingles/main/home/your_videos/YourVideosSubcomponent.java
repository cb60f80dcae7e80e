package com.quasabex.tingles.main.home.your_videos;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for YourVideosFragment; Builder is the AndroidInjector.Factory creating it.
 */
public  interface YourVideosSubcomponent extends AndroidInjector<YourVideosFragment> {
    interface Builder extends AndroidInjector.Factory<YourVideosFragment> {}
}
