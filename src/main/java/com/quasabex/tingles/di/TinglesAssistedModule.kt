package com.quasabex.tingles.di

import com.squareup.inject.assisted.dagger2.AssistedModule
import dagger.Module

/**
 * Binds every @AssistedInject.Factory (view model and worker factories) to the implementation
 * the assisted-inject processor writes.
 */
@AssistedModule
@Module(includes = [AssistedInject_TinglesAssistedModule::class])
abstract class TinglesAssistedModule
