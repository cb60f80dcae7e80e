/*
 * Dagger subcomponent that injects a YourVideosFragment, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.quasabex.tingles.main.home.your_videos;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public  interface YourVideosSubcomponent extends AndroidInjector<YourVideosFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<YourVideosFragment> {}
}
