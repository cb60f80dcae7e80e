/*
 * Holds the image and text views of view_holder_search_history as public final fields, stored once
 * by the protected constructor after ViewDataBinding's constructor has run.
 */
package com.quasabex.tingles.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_holder_search_history, the names its Epoxy model uses. main.binding.TextRemoveBinding fills them.
 */
public abstract class ViewHolderSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView text;

    /**
     * Image comes before text; the types differ, so the order is checked at compile time.
     */
    protected ViewHolderSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
}
