/*
 * Builds object pools around a delegate pool created with a given size. Acquiring falls back to a
 * factory when the delegate returns null, and releasing runs a resetter before handing the object
 * back. d() builds pools of f_2 objects with a no-op resetter. e() and f() build pools of
 * ArrayLists that are emptied on release, and e() uses a size of 20.
 */
package com.bumptech.glide.r.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class a {
    // Resetter that leaves released objects untouched.
    private static final g_2<Object> a = new g_2<Object>() {
        @Override
        public void a(Object object) {
        }
    };

    /**
     * Pool that creates missing instances through a factory and resets them on release.
     */
    private static final class e_2<T> implements androidx.core.h.e_2<T> {
        private final d<T> a;
        private final androidx.core.h.e_2<T> c;
        private final g_2<T> b;

        e_2(androidx.core.h.e_2<T> pool, d<T> factory, g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T b() {
            // A null from the delegate means it held nothing, so the factory makes a new instance;
            // level 2 is Log.VERBOSE.
            T instance = this.c.b();
            if (instance == null) {
                instance = this.a.a();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            // An f_2 object has j().b(false) called when it is handed out here, and j().b(true)
            // called in c() when it is released.
            if (instance instanceof f_2) {
                ((f_2) instance).j().b(false);
            }
            return instance;
        }

        @Override
        public boolean c(T object) {
            if (object instanceof f_2) {
                ((f_2) object).j().b(true);
            }
            // The resetter runs before the delegate takes the object back, so a stored object is
            // already reset when it is next handed out.
            this.b.a(object);
            return this.c.c(object);
        }
    }

    public interface d<T> {
        T a();
    }

    public interface f_2 {
        c j();
    }

    public interface g_2<T> {
        void a(T object);
    }

    private static <T extends f_2> androidx.core.h.e_2<T> a(androidx.core.h.e_2<T> pool, d<T> factory) {
        return b(pool, factory, c());
    }

    private static <T> androidx.core.h.e_2<T> b(androidx.core.h.e_2<T> pool, d<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    private static <T> g_2<T> c() {
        // The unchecked cast lets one no-op resetter serve every T, since that resetter never
        // reads its argument.
        return (g_2<T>) a;
    }

    public static <T extends f_2> androidx.core.h.e_2<T> d(int size, d<T> factory) {
        return a(new androidx.core.h.g_2<>(size), factory);
    }

    public static <T> androidx.core.h.e_2<List<T>> e() {
        return f(20);
    }

    public static <T> androidx.core.h.e_2<List<T>> f(int size) {
        return b(new androidx.core.h.g_2<>(size), new d<List<T>>() {
            @Override
            public List<T> a() {
                return new ArrayList<>();
            }
        }, new g_2<List<T>>() {
            @Override
            public void a(List<T> list) {
                // ArrayList.clear keeps the capacity the list has grown to, so a reused list
                // starts empty without regrowing.
                list.clear();
            }
        });
    }
}
