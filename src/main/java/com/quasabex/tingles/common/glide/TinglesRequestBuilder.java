package com.quasabex.tingles.common.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.load.engine.j_2;
import com.bumptech.glide.load.f_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.resource.bitmap.l_2;

/**
 * The main builder for loading images.
 *
 * @param <TranscodeType> The type that loaded resources will be available as.
 */
public class TinglesRequestBuilder<TranscodeType> extends h_2<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders are created by TinglesRequestManager.l rather than by callers.
     */
    TinglesRequestBuilder(com.bumptech.glide.c glide, i_2 requestManager,
                                 Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * This delegates to P0 rather than to x0 below. The two are separate entry points.
     */
    public TinglesRequestBuilder<TranscodeType> addListener(
            com.bumptech.glide.p.e_2<TranscodeType> listener) {
        return (TinglesRequestBuilder<TranscodeType>)super.P0(listener);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> x0(com.bumptech.glide.p.e_2<TranscodeType> requestListener) {
        // Returns this instead of casting, so the chained type holds whatever the superclass
        // returns.
        super.x0(requestListener);
        return this;
    }

    /**
     * As with the options class, every cast below needs the superclass to return this builder or a
     * copy of the same runtime class. Otherwise it throws ClassCastException.
     */
    @Override
    public TinglesRequestBuilder<TranscodeType> b(com.bumptech.glide.p.a<?> requestOptions) {
        return (TinglesRequestBuilder<TranscodeType>)super.b(requestOptions);
    }

    public TinglesRequestBuilder<TranscodeType> crossFade() {
        // crossFade delegates to d and keeps the builder type for chaining.
        return (TinglesRequestBuilder<TranscodeType>)super.d();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> e() {
        return (TinglesRequestBuilder<TranscodeType>)super.e();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> clone() {
        return (TinglesRequestBuilder<TranscodeType>)super.clone();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> h(Class<?> resourceClass) {
        return (TinglesRequestBuilder<TranscodeType>)super.h(resourceClass);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> i(j_2 diskCacheStrategy) {
        return (TinglesRequestBuilder<TranscodeType>)super.i(diskCacheStrategy);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> l(l_2 strategy) {
        return (TinglesRequestBuilder<TranscodeType>)super.l(strategy);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> n(com.bumptech.glide.load.b fallbackOption) {
        return (TinglesRequestBuilder<TranscodeType>)super.n(fallbackOption);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> Q0(Object model) {
        // The model is set on this builder, and this same instance is returned.
        super.Q0(model);
        return this;
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> S0(String string) {
        // Same pattern as Q0: the string is set here, and this builder is returned without a cast.
        super.S0(string);
        return this;
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> W() {
        return (TinglesRequestBuilder<TranscodeType>)super.W();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> X() {
        return (TinglesRequestBuilder<TranscodeType>)super.X();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> Y() {
        return (TinglesRequestBuilder<TranscodeType>)super.Y();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> b0(int width, int height) {
        return (TinglesRequestBuilder<TranscodeType>)super.b0(width, height);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> e0(int resourceId) {
        return (TinglesRequestBuilder<TranscodeType>)super.e0(resourceId);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> f0(g_2 priority) {
        return (TinglesRequestBuilder<TranscodeType>)super.f0(priority);
    }

    @Override
    public <Y> TinglesRequestBuilder<TranscodeType> l0(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (TinglesRequestBuilder<TranscodeType>)super.l0(option, value);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> m0(f_2 key) {
        return (TinglesRequestBuilder<TranscodeType>)super.m0(key);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> p0(float sizeMultiplier) {
        return (TinglesRequestBuilder<TranscodeType>)super.p0(sizeMultiplier);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> q0(boolean isRequired) {
        return (TinglesRequestBuilder<TranscodeType>)super.q0(isRequired);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> r0(m_2<Bitmap> transformation) {
        return (TinglesRequestBuilder<TranscodeType>)super.r0(transformation);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> v0(m_2<Bitmap>... transformations) {
        return (TinglesRequestBuilder<TranscodeType>)super.v0(transformations);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> w0(boolean isRequired) {
        return (TinglesRequestBuilder<TranscodeType>)super.w0(isRequired);
    }
}
