/*
 * Subclasses Glide's RequestOptions so option chains keep the TinglesRequestOptions type. Each
 * override casts the superclass result back, while lock returns this directly.
 * TinglesRequestManager relies on apply here to copy options of other types into an instance of
 * this class.
 */
package com.quasabex.tingles.common.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class TinglesRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public TinglesRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Copies every option set on requestOptions into this instance and returns it; where both
        // set the same option, the value from requestOptions wins.
        return (TinglesRequestOptions) super.apply(requestOptions);
    }

    @Override
    public TinglesRequestOptions autoClone() {
        // After autoClone, later setters act on a clone instead of throwing because the options
        // are locked.
        return (TinglesRequestOptions) super.autoClone();
    }

    @Override
    public TinglesRequestOptions circleCrop() {
        return (TinglesRequestOptions) super.circleCrop();
    }

    @Override
    public TinglesRequestOptions clone() {
        // super.clone keeps the runtime class, so the cast to this final class holds.
        return (TinglesRequestOptions) super.clone();
    }

    @Override
    public TinglesRequestOptions decode(Class<?> resourceClass) {
        return (TinglesRequestOptions) super.decode(resourceClass);
    }

    @Override
    public TinglesRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (TinglesRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public TinglesRequestOptions downsample(DownsampleStrategy strategy) {
        return (TinglesRequestOptions) super.downsample(strategy);
    }

    @Override
    public TinglesRequestOptions format(com.bumptech.glide.load.DecodeFormat fallbackOption) {
        return (TinglesRequestOptions) super.format(fallbackOption);
    }

    @Override
    public TinglesRequestOptions lock() {
        // The result of super.lock is ignored and this is returned, so no cast is needed; once
        // locked, setters throw IllegalStateException unless autoClone was used.
        super.lock();
        return this;
    }

    @Override
    public TinglesRequestOptions optionalCenterCrop() {
        return (TinglesRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public TinglesRequestOptions optionalCenterInside() {
        return (TinglesRequestOptions) super.optionalCenterInside();
    }

    @Override
    public TinglesRequestOptions optionalFitCenter() {
        return (TinglesRequestOptions) super.optionalFitCenter();
    }

    @Override
    public TinglesRequestOptions override(int width, int height) {
        // Same pixel override as in TinglesRequestBuilder, but kept in reusable options rather
        // than a single request.
        return (TinglesRequestOptions) super.override(width, height);
    }

    @Override
    public TinglesRequestOptions placeholder(int resourceId) {
        return (TinglesRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public TinglesRequestOptions priority(Priority priority) {
        return (TinglesRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> TinglesRequestOptions set(Option<Y> option, Y value) {
        return (TinglesRequestOptions) super.set(option, value);
    }

    @Override
    public TinglesRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (TinglesRequestOptions) super.signature(key);
    }

    @Override
    public TinglesRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Values outside 0 to 1 make the superclass throw IllegalArgumentException.
        return (TinglesRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public TinglesRequestOptions skipMemoryCache(boolean isRequired) {
        return (TinglesRequestOptions) super.skipMemoryCache(isRequired);
    }

    @Override
    public TinglesRequestOptions transform(Transformation<Bitmap> transformation) {
        return (TinglesRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    public final TinglesRequestOptions transform(Transformation<Bitmap>... transformations) {
        return (TinglesRequestOptions) super.transform(transformations);
    }

    @Override
    public TinglesRequestOptions useAnimationPool(boolean isRequired) {
        return (TinglesRequestOptions) super.useAnimationPool(isRequired);
    }
}
