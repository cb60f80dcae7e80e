package com.quasabex.tingles.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.i_2;
import com.bumptech.glide.m.h_2;
import com.bumptech.glide.m.m_2;
import com.bumptech.glide.p.f_2;

/**
 * Hands out TinglesRequestBuilder instances and keeps its stored options as TinglesRequestOptions.
 */
public class TinglesRequestManager extends i_2 {
    public TinglesRequestManager(com.bumptech.glide.c glide, h_2 lifecycle,
                                        m_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public <ResourceType> TinglesRequestBuilder<ResourceType> l(
            Class<ResourceType> resourceClass) {
        // Every builder made here is a TinglesRequestBuilder. The casts in m, n and t only hold
        // when the superclass result comes from this method.
        return new TinglesRequestBuilder<>(g, this, resourceClass, h);
    }

    @Override
    public TinglesRequestBuilder<Bitmap> m() {
        return (TinglesRequestBuilder<Bitmap>)super.m();
    }

    @Override
    public TinglesRequestBuilder<Drawable> n() {
        return (TinglesRequestBuilder<Drawable>)super.n();
    }

    @Override
    public TinglesRequestBuilder<Drawable> t(String string) {
        return (TinglesRequestBuilder<Drawable>)super.t(string);
    }

    @Override
    protected void y(f_2 toSet) {
        // Options of another type are copied into a new TinglesRequestOptions via b. This keeps
        // the stored options in the subclass type.
        if (toSet instanceof TinglesRequestOptions)
            super.y(toSet);
        else
            super.y(new TinglesRequestOptions().b(toSet));
    }

}
