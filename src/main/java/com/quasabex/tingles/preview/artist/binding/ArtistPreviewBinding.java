/*
 * Abstract binding for the artist preview screen that exposes nine views as public final fields,
 * among them the drag-dismiss root, the player view, the progress bar, and the artist name and
 * image. ArtistPreviewBindingImpl finds these views in the inflated tree and hands them to the
 * constructor, which assigns each field exactly once.
 */
package com.quasabex.tingles.preview.artist.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quasabex.common.ui.widgets.ElasticDragDismissFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

abstract public class ArtistPreviewBinding extends ViewDataBinding {

    public final LinearLayout artistContainer;

    public final ImageView artistImage;

    public final TextView artistName;

    public final ConstraintLayout container;

    public final ElasticDragDismissFrameLayout dragDismissLayout;

    public final LinearLayout openProfileButton;

    public final PlayerView playerView;

    public final ProgressBar progressBar;

    public final Guideline topInsetGuideline;

    /**
     * Parameters follow the alphabetical order of the view names, so the subclass must pass its
     * bindings array entries in that same order. dragDismissLayout arrives as bindings[0], the
     * root.
     */
    protected ArtistPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout artistContainer, ImageView artistImage, TextView artistName,
        ConstraintLayout container, ElasticDragDismissFrameLayout dragDismissLayout,
        TextView noInternetBanner, LinearLayout openProfileButton, PlayerView playerView,
        ProgressBar progressBar, Guideline topInsetGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistContainer = artistContainer;
        this.artistImage = artistImage;
        this.artistName = artistName;
        this.container = container;
        this.dragDismissLayout = dragDismissLayout;
        this.openProfileButton = openProfileButton;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.topInsetGuideline = topInsetGuideline;
    }

}
