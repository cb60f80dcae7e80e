/*
 * Puts the artist preview activity and the push messaging service into the class-keyed injector
 * map. Each sits under its own class and is backed by a subcomponent listed on the module.
 */
package com.quasabex.tingles.di

import com.quasabex.tingles.base.TinglesFirebaseMessagingInjector
import com.quasabex.tingles.base.services.messaging.TinglesFirebaseMessaging
import com.quasabex.tingles.preview.artist.ArtistPreviewActivity
import com.quasabex.tingles.preview.artist.ArtistPreviewActivitySubcomponent
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The injectors of the artist preview screen and the push service.
 */
@Module(subcomponents = [ArtistPreviewActivitySubcomponent::class, TinglesFirebaseMessagingInjector::class])
abstract class ExtrasModule {

    @Binds @IntoMap @ClassKey(ArtistPreviewActivity::class)
    abstract fun artistPreviewActivity(factory: ArtistPreviewActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The service shares the map with the activities, and dagger.android picks its entry by the
     * service's class when it injects.
     */
    @Binds @IntoMap @ClassKey(TinglesFirebaseMessaging::class)
    abstract fun tinglesFirebaseMessaging(factory: TinglesFirebaseMessagingInjector.Factory): AndroidInjector.Factory<*>
}
