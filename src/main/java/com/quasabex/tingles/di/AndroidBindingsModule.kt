package com.quasabex.tingles.di

import com.quasabex.tingles.onboarding.WelcomeActivity
import com.quasabex.tingles.onboarding.WelcomeActivitySubcomponent
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The injectors of the activities, fragments and services: each one's subcomponent factory in
 * the AndroidInjector map, under its class.
 */
@Module(subcomponents = [WelcomeActivitySubcomponent::class])
abstract class AndroidBindingsModule {

    @Binds @IntoMap @ClassKey(WelcomeActivity::class)
    abstract fun welcomeActivity(factory: WelcomeActivitySubcomponent.Builder): AndroidInjector.Factory<*>
}
