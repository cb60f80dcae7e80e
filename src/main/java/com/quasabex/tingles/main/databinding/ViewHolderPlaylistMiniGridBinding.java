/*
 * Holds the two images and the title of view_holder_playlist_mini_grid as public final fields,
 * which the protected constructor assigns once from a subclass after ViewDataBinding's constructor
 * runs.
 */
package com.quasabex.tingles.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_holder_playlist_mini_grid, the names its Epoxy model uses. main.binding.PlaylistTitleItemBinding fills them.
 */
public abstract class ViewHolderPlaylistMiniGridBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView playlistImage;
    @NonNull
    public final android.widget.TextView playlistTitle;
    @NonNull
    public final android.widget.ImageView playlistTitleImage;

    /**
     * playlistImage and playlistTitleImage share the ImageView type, so only their position in the
     * call tells them apart; swapping them still compiles.
     */
    protected ViewHolderPlaylistMiniGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView playlistImage
        , android.widget.TextView playlistTitle
        , android.widget.ImageView playlistTitleImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistImage = playlistImage;
        this.playlistTitle = playlistTitle;
        this.playlistTitleImage = playlistTitleImage;
    }
}
