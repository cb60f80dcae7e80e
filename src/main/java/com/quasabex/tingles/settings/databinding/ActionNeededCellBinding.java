/*
 * Holds the two views of a cell, an icon and a text, which a binding subclass passes in and the
 * constructor keeps as final fields.
 */
package com.quasabex.tingles.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionNeededCellBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionNeedIcon;
    @NonNull
    public final TextView text;

    protected ActionNeededCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView actionNeedIcon, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionNeedIcon = actionNeedIcon;
        this.text = text;
    }
}
