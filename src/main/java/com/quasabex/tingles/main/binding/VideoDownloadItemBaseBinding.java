/*
 * Holds typed references to the views of a downloaded-video row, including its download-state
 * frame, icon and progress bar. A subclass passes all eleven views once through the constructor,
 * and the public final fields are never reassigned.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class VideoDownloadItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialProgressBar downloadProgress;
    @NonNull
    public final FrameLayout downloadState;
    @NonNull
    public final android.widget.ImageView downloadStateIcon;
    @NonNull
    public final android.widget.ImageView lockIcon;
    @NonNull
    public final android.widget.ImageView moreButton;
    @NonNull
    public final android.widget.ImageView originalsIcon;
    /**
     * Text badge, distinct from the lock and originals icons.
     */
    @NonNull
    public final TextView videoBadge;
    @NonNull
    public final TextView videoDuration;
    @NonNull
    public final android.widget.ImageView videoThumbnail;
    @NonNull
    public final TextView videoTitle;

    /**
     * Parameters are in alphabetical order by name, which the subclass must match when casting
     * each slot.
     */
    protected VideoDownloadItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , MaterialProgressBar downloadProgress
        , FrameLayout downloadState
        , android.widget.ImageView downloadStateIcon
        , android.widget.ImageView lockIcon
        , android.widget.ImageView moreButton
        , android.widget.ImageView originalsIcon
        , TextView videoBadge
        , TextView videoDuration
        , android.widget.ImageView videoThumbnail
        , TextView videoTitle
        ) {
        // ViewDataBinding records the component, root and tracked-field count before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.downloadProgress = downloadProgress;
        this.downloadState = downloadState;
        this.downloadStateIcon = downloadStateIcon;
        this.lockIcon = lockIcon;
        this.moreButton = moreButton;
        this.originalsIcon = originalsIcon;
        this.videoBadge = videoBadge;
        this.videoDuration = videoDuration;
        this.videoThumbnail = videoThumbnail;
        this.videoTitle = videoTitle;
    }
}
