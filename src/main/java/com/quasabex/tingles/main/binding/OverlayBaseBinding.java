/*
 * Abstract binding base for a video overlay, keeping final references to a lock icon, an originals
 * icon, a duration label, a thumbnail and a title, each set once in the constructor.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final ImageView originalsIcon;

    @NonNull
    public final TextView videoDuration;

    @NonNull
    public final ImageView videoThumbnail;

    @NonNull
    public final TextView videoTitle;

    /**
     * Parameter order fixes which mapped view each public field receives, so a subclass must pass
     * its views in this order.
     */
    protected OverlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView lockIcon
            , ImageView originalsIcon
            , FrameLayout container
            , TextView videoDuration
            , ImageView videoThumbnail
            , TextView videoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockIcon = lockIcon;
        this.originalsIcon = originalsIcon;
        this.videoDuration = videoDuration;
        this.videoThumbnail = videoThumbnail;
        this.videoTitle = videoTitle;
    }

}
