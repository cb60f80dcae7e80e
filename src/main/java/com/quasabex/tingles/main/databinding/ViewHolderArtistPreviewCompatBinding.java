/*
 * Holds the name and cover views of view_holder_artist_preview_compat as public final fields, set
 * once by the protected constructor after ViewDataBinding's constructor has returned.
 */
package com.quasabex.tingles.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_holder_artist_preview_compat, the names its Epoxy model uses. main.binding.ThumbnailCardBinding fills them.
 */
public abstract class ViewHolderArtistPreviewCompatBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView artistName;
    @NonNull
    public final android.widget.ImageView previewCover;

    /**
     * Unlike ViewHolderArtistCompatBinding, the TextView comes first here and the ImageView
     * second; their differing types make a swap a compile error.
     */
    protected ViewHolderArtistPreviewCompatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView artistName
        , android.widget.ImageView previewCover
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistName = artistName;
        this.previewCover = previewCover;
    }
}
