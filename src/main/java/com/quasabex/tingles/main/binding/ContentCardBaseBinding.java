/*
 * Holds seven views of the featured video card as public final fields, so holder code can reach
 * them without lookups. A subclass passes them to the protected constructor, which runs
 * ViewDataBinding's constructor first and then stores each one.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a featured video card (view_holder_video_featured). ContentCardBinding fills them; the
 * artist image is the view with id artist_avatar.
 */
public abstract class ContentCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView artistImage;
    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final ImageView originalsIcon;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;

    /**
     * Arguments follow field order; artistImage, lockIcon, originalsIcon and thumbnail are all
     * ImageViews, so swapping two of them compiles yet fills the wrong view.
     */
    protected ContentCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView artistImage, TextView badge, TextView description, ImageView lockIcon,
        ImageView originalsIcon, ImageView thumbnail, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistImage = artistImage;
        this.badge = badge;
        this.description = description;
        this.lockIcon = lockIcon;
        this.originalsIcon = originalsIcon;
        this.thumbnail = thumbnail;
        this.title = title;
    }
}
