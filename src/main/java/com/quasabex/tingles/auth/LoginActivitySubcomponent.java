/*
 * Dagger Android subcomponent whose factory creates the injector behind AndroidInjection.inject in
 * LoginActivity.onCreate.
 */
package com.quasabex.tingles.auth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LoginActivity> { }
}
