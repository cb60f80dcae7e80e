/*
 * Holds five views of view_holder_playlist_horizontal as public final fields, so holder code
 * reaches them directly. A subclass passes them to the protected constructor, which stores each
 * one after ViewDataBinding's constructor has run.
 */
package com.quasabex.tingles.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_holder_playlist_horizontal, the names its Epoxy model uses. main.binding.PlaylistDetailBinding fills them.
 */
public abstract class ViewHolderPlaylistHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.LinearLayout descriptionContainer;
    @NonNull
    public final android.widget.ImageView playlistImage;
    @NonNull
    public final android.widget.ImageView playlistTitleImage;
    @NonNull
    public final android.widget.TextView title;

    /**
     * description and title are both TextViews, and playlistImage and playlistTitleImage are both
     * ImageViews, so swapping either pair compiles but puts text or images in the wrong view.
     */
    protected ViewHolderPlaylistHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView description
        , android.widget.LinearLayout descriptionContainer
        , android.widget.ImageView playlistImage
        , android.widget.ImageView playlistTitleImage
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.descriptionContainer = descriptionContainer;
        this.playlistImage = playlistImage;
        this.playlistTitleImage = playlistTitleImage;
        this.title = title;
    }
}
