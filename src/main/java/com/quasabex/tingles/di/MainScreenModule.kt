/*
 * Maps MainActivity and HomeFragment to the factories of their listed subcomponents in the
 * class-keyed injector map. Each subcomponent becomes a child of the component that includes this
 * module, so it can use that component's bindings.
 */
package com.quasabex.tingles.di

import com.quasabex.tingles.main.HomeFragmentSubcomponent
import com.quasabex.tingles.main.MainActivitySubcomponent
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.main.home.home.HomeFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The injectors of the main screen and its home tab.
 */
@Module(subcomponents = [MainActivitySubcomponent::class, HomeFragmentSubcomponent::class])
abstract class MainScreenModule {

    @Binds @IntoMap @ClassKey(MainActivity::class)
    abstract fun mainActivity(factory: MainActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(HomeFragment::class)
    abstract fun homeFragment(factory: HomeFragmentSubcomponent.Factory): AndroidInjector.Factory<*>
}
