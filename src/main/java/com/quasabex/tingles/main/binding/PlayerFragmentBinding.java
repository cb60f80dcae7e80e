package com.quasabex.tingles.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.main.R;
import com.quasabex.tingles.main.home.SingleViewTouchableMotionLayout;
import com.quasabex.tingles.main.player.SimplifiedPlayerControlView;
import com.quasabex.tingles.player.views.SimplePlayerProgressBar;
import com.quasabex.tingles.player.views.ZoomableExoPlayerView;

/**
 * Views of the fragment_player layout. All public fields are final and set once by the subclass
 * constructor.
 */
public abstract class PlayerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView artwork;

    @NonNull
    public final FrameLayout artworkContainer;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final SimplifiedPlayerControlView playerControl;

    @NonNull
    public final SingleViewTouchableMotionLayout motionLayout;

    @NonNull
    public final SimplePlayerProgressBar progressBar;

    @NonNull
    public final ZoomableExoPlayerView playerView;

    @NonNull
    public final LinearLayout controlsContainer;

    @NonNull
    public final ImageView shuffleButton;

    @NonNull
    public final TextView elapsedView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    /**
     * Parameter order is fixed. Neighbours of the same type, such as the ImageView buttons or
     * TextViews, can be swapped without a compile error and would bind the wrong view.
     */
    protected PlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline centerGuideline
            , ImageView artwork
            , FrameLayout artworkContainer
            , LinearLayout infoContainer
            , ImageView nextButton
            , TextView titleView
            , CardView autoplayCard
            , ImageView previousButton
            , ImageView playButton
            , FrameLayout playerContainer
            , SimplifiedPlayerControlView playerControl
            , SingleViewTouchableMotionLayout motionLayout
            , SimplePlayerProgressBar progressBar
            , ZoomableExoPlayerView playerView
            , LinearLayout controlsContainer
            , ImageView shuffleButton
            , TextView elapsedView
            , ImageView shareButton
            , TextView durationView
            , ConstraintLayout root
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artwork = artwork;
        this.artworkContainer = artworkContainer;
        this.infoContainer = infoContainer;
        this.nextButton = nextButton;
        this.titleView = titleView;
        this.previousButton = previousButton;
        this.playButton = playButton;
        this.playerControl = playerControl;
        this.motionLayout = motionLayout;
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.controlsContainer = controlsContainer;
        this.shuffleButton = shuffleButton;
        this.elapsedView = elapsedView;
        this.durationView = durationView;
        this.root = root;
        this.divider = divider;
    }

    @NonNull
    public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_player and casts its binding. The layout's binding must be a
        // PlayerFragmentBinding or the cast throws. With attachToRoot true the view is added to
        // root; otherwise root only supplies layout params.
        return (PlayerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
    }

}
