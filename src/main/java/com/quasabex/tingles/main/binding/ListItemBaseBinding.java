/*
 * Holds typed references to five views of a list item row so callers reach them directly; a
 * subclass supplies the views once through the constructor, and the public final fields are never
 * reassigned.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.ImageView badge;
    @NonNull
    public final TextView duration;

    /**
     * ViewDataBinding first records the component, root and tracked-field count, then each view is
     * stored in the field of the same name.
     */
    protected ListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , LinearLayout container
        , android.widget.ImageView thumbnail
        , android.widget.ImageView badge
        , TextView duration
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.duration = duration;
    }
}
