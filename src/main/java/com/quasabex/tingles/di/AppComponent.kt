package com.quasabex.tingles.di

import com.quasabex.tingles.TinglesApplication
import dagger.android.AndroidInjector

/**
 * Built through Factory.create, which takes the application instance that AppModule exposes.
 */
interface AppComponent : AndroidInjector<TinglesApplication> {

  // Creates the component for the given application.
  interface Factory {
    fun create(application: TinglesApplication): AppComponent
  }
}
