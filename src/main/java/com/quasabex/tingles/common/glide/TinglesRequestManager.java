package com.quasabex.tingles.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Hands out TinglesRequestBuilder instances and keeps its stored options as TinglesRequestOptions.
 */
public class TinglesRequestManager extends RequestManager {
    public TinglesRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle,
                                        RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public <ResourceType> TinglesRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // Every builder made here is a TinglesRequestBuilder. The casts in asBitmap, asDrawable and load only hold
        // when the superclass result comes from this method.
        return new TinglesRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public TinglesRequestBuilder<Bitmap> asBitmap() {
        return (TinglesRequestBuilder<Bitmap>)super.asBitmap();
    }

    @Override
    public TinglesRequestBuilder<Drawable> asDrawable() {
        return (TinglesRequestBuilder<Drawable>)super.asDrawable();
    }

    @Override
    public TinglesRequestBuilder<Drawable> load(String string) {
        return (TinglesRequestBuilder<Drawable>)super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options of another type are copied into a new TinglesRequestOptions via apply. This keeps
        // the stored options in the subclass type.
        if (toSet instanceof TinglesRequestOptions)
            super.setRequestOptions(toSet);
        else
            super.setRequestOptions(new TinglesRequestOptions().apply(toSet));
    }

}
