/*
 * Keeps the superclass hash code in o. It is computed lazily on the first hashCode() call and
 * reset to zero before each overridden mutating call, so the next hashCode() recomputes it.
 */
package com.bumptech.glide.r;

/**
 * Array map that caches its hash code; every modification resets the cached value.
 */
public final class b<K, V> extends f.b.a<K, V> {
    private int o;

    @Override
    public void clear() {
        this.o = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed", so a map whose real hash is 0 is recomputed on every
        // call.
        if (this.o == 0) {
            this.o = super.hashCode();
        }
        return this.o;
    }

    @Override
    public void k(f.b.g_2<? extends K, ? extends V> map) {
        this.o = 0;
        super.k(map);
    }

    @Override
    public V l(int index) {
        this.o = 0;
        return super.l(index);
    }

    @Override
    public V m(int index, V value) {
        this.o = 0;
        return super.m(index, value);
    }

    @Override
    public V put(K key, V value) {
        this.o = 0;
        return super.put(key, value);
    }
}
