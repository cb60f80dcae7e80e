/*
 * Abstract binding base for a thumbnail-and-button layout. It keeps one final Button field,
 * assigned in the constructor, and that Button is the only view it exposes.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    protected ThumbnailButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , FrameLayout thumbnailContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
