package com.quasabex.tingles.common.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.j_2;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.resource.bitmap.l_2;
import com.bumptech.glide.p.f_2;

/**
 * These overrides only narrow return types, so that chained calls keep the TinglesRequestOptions
 * type.
 */
public final class TinglesRequestOptions extends f_2 implements Cloneable {

    /**
     * Each cast holds only while the superclass returns this object or a copy of the same runtime
     * class. Otherwise it throws ClassCastException.
     */
    @Override
    public TinglesRequestOptions b(com.bumptech.glide.p.a<?> requestOptions) {
        return (TinglesRequestOptions) super.b(requestOptions);
    }

    @Override
    public TinglesRequestOptions c() {
        return (TinglesRequestOptions) super.c();
    }

    @Override
    public TinglesRequestOptions e() {
        return (TinglesRequestOptions) super.e();
    }

    @Override
    public TinglesRequestOptions clone() {
        return (TinglesRequestOptions) super.clone();
    }

    @Override
    public TinglesRequestOptions h(Class<?> resourceClass) {
        return (TinglesRequestOptions) super.h(resourceClass);
    }

    @Override
    public TinglesRequestOptions i(j_2 diskCacheStrategy) {
        return (TinglesRequestOptions) super.i(diskCacheStrategy);
    }

    @Override
    public TinglesRequestOptions l(l_2 strategy) {
        return (TinglesRequestOptions) super.l(strategy);
    }

    @Override
    public TinglesRequestOptions n(com.bumptech.glide.load.b fallbackOption) {
        return (TinglesRequestOptions) super.n(fallbackOption);
    }

    @Override
    public TinglesRequestOptions U() {
        // Returns this after the superclass call instead of casting the superclass result.
        super.U();
        return this;
    }

    @Override
    public TinglesRequestOptions W() {
        return (TinglesRequestOptions) super.W();
    }

    @Override
    public TinglesRequestOptions X() {
        return (TinglesRequestOptions) super.X();
    }

    @Override
    public TinglesRequestOptions Y() {
        return (TinglesRequestOptions) super.Y();
    }

    @Override
    public TinglesRequestOptions b0(int width, int height) {
        return (TinglesRequestOptions) super.b0(width, height);
    }

    @Override
    public TinglesRequestOptions e0(int resourceId) {
        return (TinglesRequestOptions) super.e0(resourceId);
    }

    @Override
    public TinglesRequestOptions f0(g_2 priority) {
        return (TinglesRequestOptions) super.f0(priority);
    }

    @Override
    public <Y> TinglesRequestOptions l0(h_2<Y> option, Y value) {
        return (TinglesRequestOptions) super.l0(option, value);
    }

    @Override
    public TinglesRequestOptions m0(com.bumptech.glide.load.f_2 key) {
        return (TinglesRequestOptions) super.m0(key);
    }

    @Override
    public TinglesRequestOptions p0(float sizeMultiplier) {
        return (TinglesRequestOptions) super.p0(sizeMultiplier);
    }

    @Override
    public TinglesRequestOptions q0(boolean isRequired) {
        return (TinglesRequestOptions) super.q0(isRequired);
    }

    @Override
    public TinglesRequestOptions r0(m_2<Bitmap> transformation) {
        return (TinglesRequestOptions) super.r0(transformation);
    }

    @Override
    @SafeVarargs
    public final TinglesRequestOptions v0(m_2<Bitmap>... transformations) {
        return (TinglesRequestOptions) super.v0(transformations);
    }

    @Override
    public TinglesRequestOptions w0(boolean isRequired) {
        return (TinglesRequestOptions) super.w0(isRequired);
    }
}
