/*
 * Registers the your-videos fragment and its three pages in the class-keyed injector map, each
 * through its listed subcomponent. The tab goes through a Builder and the pages through Factory
 * types; @Binds takes both because each is bound as AndroidInjector.Factory<*>.
 */
package com.quasabex.tingles.di

import com.quasabex.tingles.main.DownloadedVideosFragmentSubcomponent
import com.quasabex.tingles.main.LikedVideosFragmentSubcomponent
import com.quasabex.tingles.main.RecentVideosFragmentSubcomponent
import com.quasabex.tingles.main.home.your_videos.YourVideosFragment
import com.quasabex.tingles.main.home.your_videos.YourVideosSubcomponent
import com.quasabex.tingles.main.home.your_videos.downloaded.DownloadedVideosFragment
import com.quasabex.tingles.main.home.your_videos.liked.LikedVideosFragment
import com.quasabex.tingles.main.home.your_videos.recent.RecentVideosFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The injectors of the your-videos tab and its liked, recent and downloaded pages.
 */
@Module(subcomponents = [YourVideosSubcomponent::class, LikedVideosFragmentSubcomponent::class,
    RecentVideosFragmentSubcomponent::class, DownloadedVideosFragmentSubcomponent::class])
abstract class YourVideosModule {

    @Binds @IntoMap @ClassKey(YourVideosFragment::class)
    abstract fun yourVideosFragment(factory: YourVideosSubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * Each page's subcomponent is a sibling of YourVideosSubcomponent, not its child. A page's
     * bindings therefore come from its own subcomponent and the parent component, never from the
     * tab's.
     */
    @Binds @IntoMap @ClassKey(LikedVideosFragment::class)
    abstract fun likedVideosFragment(factory: LikedVideosFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(RecentVideosFragment::class)
    abstract fun recentVideosFragment(factory: RecentVideosFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(DownloadedVideosFragment::class)
    abstract fun downloadedVideosFragment(factory: DownloadedVideosFragmentSubcomponent.Factory): AndroidInjector.Factory<*>
}
