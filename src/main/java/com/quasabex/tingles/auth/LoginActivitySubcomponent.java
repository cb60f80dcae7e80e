package com.quasabex.tingles.auth;

import dagger.android.AndroidInjector;

/**
 * Dagger injector that fills LoginActivity's injected fields. Builder creates one per activity
 * instance.
 */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    interface Builder extends AndroidInjector.Factory<LoginActivity> { }
}
