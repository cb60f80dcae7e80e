/*
 * Holds the image and name views of view_holder_artist_vlist as public final fields; a subclass
 * supplies both through the protected constructor, which stores them after ViewDataBinding's
 * constructor runs.
 */
package com.quasabex.tingles.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_holder_artist_vlist, the names its Epoxy model uses. main.binding.ArtistRowBinding fills them.
 */
public abstract class ViewHolderArtistVlistBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView artistImage;
    @NonNull
    public final android.widget.TextView artistName;

    /**
     * Field order is image then name, and their distinct types turn a swap into a compile error.
     */
    protected ViewHolderArtistVlistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView artistImage
        , android.widget.TextView artistName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistImage = artistImage;
        this.artistName = artistName;
    }
}
