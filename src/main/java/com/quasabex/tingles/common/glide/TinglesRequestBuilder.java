/*
 * Subclasses Glide's RequestBuilder so that every chained call keeps the TinglesRequestBuilder
 * type. Each override calls the superclass method and casts its result back; the cast holds only
 * while the superclass hands back a builder of this class, and a ClassCastException follows
 * otherwise. Builders are made by TinglesRequestManager.as, which passes in the Glide instance,
 * itself as the manager, and its context.
 */
package com.quasabex.tingles.common.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The main builder for loading images.
 *
 * @param <TranscodeType> The type that loaded resources will be available as.
 */
public class TinglesRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders are created by TinglesRequestManager.as rather than by callers.
     */
    TinglesRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager,
                                 Class<TranscodeType> transcodeClass, Context context) {
        // All four arguments go to the superclass unchanged; transcodeClass fixes TranscodeType,
        // e.g. Bitmap.class for a TinglesRequestBuilder of Bitmap.
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * This delegates to listener rather than to addListener below. The two are separate entry points.
     */
    public TinglesRequestBuilder<TranscodeType> listener(
            com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // The listener must share this builder's TranscodeType, so a Drawable listener cannot be
        // set on a Bitmap builder; the result is cast like the other methods.
        return (TinglesRequestBuilder<TranscodeType>)super.listener(listener);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        // Returns the builder the superclass returns, so the listener stays on the chained instance.
        return (TinglesRequestBuilder<TranscodeType>)super.addListener(requestListener);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Accepts options of any BaseRequestOptions subtype, including TinglesRequestOptions, and
        // merges them into this builder's own options.
        return (TinglesRequestBuilder<TranscodeType>)super.apply(requestOptions);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> centerCrop() {
        return (TinglesRequestBuilder<TranscodeType>)super.centerCrop();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> circleCrop() {
        return (TinglesRequestBuilder<TranscodeType>)super.circleCrop();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> clone() {
        // The copy comes from super.clone, which keeps the runtime class, so this cast holds;
        // chain on the copy when one base builder feeds several loads.
        return (TinglesRequestBuilder<TranscodeType>)super.clone();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (TinglesRequestBuilder<TranscodeType>)super.decode(resourceClass);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // The strategy chooses which forms of the loaded resource are stored in Glide's disk
        // cache.
        return (TinglesRequestBuilder<TranscodeType>)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        // The DownsampleStrategy decides how the source image is scaled down toward the target
        // size while it is decoded.
        return (TinglesRequestBuilder<TranscodeType>)super.downsample(strategy);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> format(com.bumptech.glide.load.DecodeFormat fallbackOption) {
        return (TinglesRequestBuilder<TranscodeType>)super.format(fallbackOption);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> load(Object model) {
        // The model is set by the superclass, and the builder it returns is returned.
        return (TinglesRequestBuilder<TranscodeType>)super.load(model);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> load(String string) {
        // Same pattern as load(Object): the string is set by the superclass, and its builder is returned.
        return (TinglesRequestBuilder<TranscodeType>)super.load(string);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (TinglesRequestBuilder<TranscodeType>)super.optionalCenterCrop();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> optionalCenterInside() {
        return (TinglesRequestBuilder<TranscodeType>)super.optionalCenterInside();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> optionalFitCenter() {
        return (TinglesRequestBuilder<TranscodeType>)super.optionalFitCenter();
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are pixel sizes used in place of the target's own size, e.g.
        // override(200, 100) asks for a 200 by 100 result.
        return (TinglesRequestBuilder<TranscodeType>)super.override(width, height);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (TinglesRequestBuilder<TranscodeType>)super.placeholder(resourceId);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> priority(Priority priority) {
        return (TinglesRequestBuilder<TranscodeType>)super.priority(priority);
    }

    @Override
    public <Y> TinglesRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // The type parameter Y ties the value to its Option, so a value of the wrong type fails at
        // compile time rather than at load time.
        return (TinglesRequestBuilder<TranscodeType>)super.set(option, value);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> signature(Key key) {
        return (TinglesRequestBuilder<TranscodeType>)super.signature(key);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // The superclass accepts only values from 0 to 1 and throws IllegalArgumentException
        // otherwise; e.g. 0.5 against a 400 by 300 target loads at 200 by 150.
        return (TinglesRequestBuilder<TranscodeType>)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> skipMemoryCache(boolean isRequired) {
        return (TinglesRequestBuilder<TranscodeType>)super.skipMemoryCache(isRequired);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (TinglesRequestBuilder<TranscodeType>)super.transform(transformation);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        // Varargs form of transform; the superclass applies the given transformations in the order
        // they are listed.
        return (TinglesRequestBuilder<TranscodeType>)super.transform(transformations);
    }

    @Override
    public TinglesRequestBuilder<TranscodeType> useAnimationPool(boolean isRequired) {
        return (TinglesRequestBuilder<TranscodeType>)super.useAnimationPool(isRequired);
    }
}
