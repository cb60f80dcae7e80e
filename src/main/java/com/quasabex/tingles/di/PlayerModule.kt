/*
 * Registers three injectors. The player fragment goes through a listed subcomponent bound by hand.
 * The two services use @ContributesAndroidInjector, for which Dagger's processor writes a
 * subcomponent and a map entry per return type.
 */
package com.quasabex.tingles.di

import com.quasabex.tingles.main.PlayerSubcomponent
import com.quasabex.tingles.main.player.PlayerFragment
import com.quasabex.tingles.player.download.VideoDownloadService
import com.quasabex.tingles.player.service.PlayerService
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The injectors of the player screen, the playback service and the download service.
 */
@Module(subcomponents = [PlayerSubcomponent::class])
abstract class PlayerModule {

    @Binds @IntoMap @ClassKey(PlayerFragment::class)
    abstract fun playerFragment(factory: PlayerSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The return type names the class to inject; nothing ever calls this method.
     */
    @ContributesAndroidInjector
    abstract fun playerService(): PlayerService

    @ContributesAndroidInjector
    abstract fun videoDownloadService(): VideoDownloadService
}
