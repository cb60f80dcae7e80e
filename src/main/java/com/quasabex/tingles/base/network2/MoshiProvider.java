/*
 * Dagger factory for Moshi that takes no inputs. create() always returns the one shared factory,
 * while each get() calls NetworkModule.createMoshi again.
 */
package com.quasabex.tingles.base.network2;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiProvider implements Factory<Moshi> {
    public static MoshiProvider create() {
        return Singletons.INSTANCE;
    }

    public static Moshi provideMoshi() {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.createMoshi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Moshi get() {
        return provideMoshi();
    }

    /**
     * The JVM initialises this holder once, on the first access to INSTANCE from create(), so
     * every call shares a single MoshiProvider.
     */
    private static final class Singletons {
        private static final MoshiProvider INSTANCE = new MoshiProvider();
    }
}
