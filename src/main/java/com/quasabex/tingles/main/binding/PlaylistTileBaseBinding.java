/*
 * Holds typed references to a playlist tile's image, title text and title image, assigned once by
 * a subclass through the constructor.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlaylistTileBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView playlistImage;
    /**
     * Text title, alongside the image title in playlistTitleImage.
     */
    @NonNull
    public final TextView playlistTitle;
    @NonNull
    public final android.widget.ImageView playlistTitleImage;

    /**
     * Parameter order is image, title text, title image; subclasses must cast each slot to match.
     */
    protected PlaylistTileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView playlistImage
        , TextView playlistTitle
        , android.widget.ImageView playlistTitleImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistImage = playlistImage;
        this.playlistTitle = playlistTitle;
        this.playlistTitleImage = playlistTitleImage;
    }
}
