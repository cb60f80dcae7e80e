/*
 * Holds typed references to the six views of a playlist row, set once by a subclass constructor
 * and exposed as public final fields so callers can fill them without looking views up.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlaylistItemBaseBinding extends ViewDataBinding {
    /**
     * A text view, unlike the image badge in ListItemBaseBinding.
     */
    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView description;
    @NonNull
    public final LinearLayout descriptionContainer;
    @NonNull
    public final android.widget.ImageView playlistImage;
    @NonNull
    public final android.widget.ImageView playlistTitleImage;
    @NonNull
    public final TextView title;

    /**
     * Stores each argument in the field of the same name after ViewDataBinding records the
     * component, root and tracked-field count.
     */
    protected PlaylistItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView badge
        , TextView description
        , LinearLayout descriptionContainer
        , android.widget.ImageView playlistImage
        , android.widget.ImageView playlistTitleImage
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.description = description;
        this.descriptionContainer = descriptionContainer;
        this.playlistImage = playlistImage;
        this.playlistTitleImage = playlistTitleImage;
        this.title = title;
    }
}
