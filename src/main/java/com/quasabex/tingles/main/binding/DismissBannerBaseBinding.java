/*
 * Abstract binding base holding four final view references, assigned once in the constructor: a
 * container layout, two image views and a text view. Subclasses map these from an inflated banner
 * layout.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DismissBannerBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    /**
     * Arguments are stored in the order given. A subclass decides which mapped view becomes
     * iconView and which becomes icon.
     */
    protected DismissBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , ImageView iconView
            , ImageView icon
            , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.icon = icon;
        this.text = text;
    }

}
