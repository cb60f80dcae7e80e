package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an overlay with icons on both sides, a title, a badge and a subtitle. The views come
 * from the subclass's binding slots and are fixed after construction.
 */
public abstract class OverlayBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView subtitleView;

    protected OverlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView leftIcon
            , ImageView rightIcon
            , FrameLayout container
            , TextView titleView
            , ImageView badgeIcon
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.badgeIcon = badgeIcon;
        this.subtitleView = subtitleView;
    }

}
