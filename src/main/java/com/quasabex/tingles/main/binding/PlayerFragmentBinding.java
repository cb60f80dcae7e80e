/*
 * Abstract binding base for the player fragment layout, exposing seventeen of its views as final
 * fields. A concrete subclass maps the inflated views and passes them to the protected
 * constructor, which copies them into these fields. Callers get an instance through inflate, which
 * inflates R.layout.fragment_player through ViewDataBinding.inflateInternal and casts the result.
 * The concrete binding for that layout must therefore extend this class.
 */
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

public abstract class PlayerFragmentBinding extends ViewDataBinding {

    /**
     * Each view field is final and non-null, assigned once in the constructor, so callers can hold
     * the binding instead of looking views up again.
     */
    @NonNull
    public final ImageView artwork;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout forwardAnimation;

    @NonNull
    public final ImageView forwardIcon;

    @NonNull
    public final TextView forwardInterval;

    @NonNull
    public final ImageView pauseButton;

    @NonNull
    public final ImageView playButton;

    /**
     * The control view, motion layout, progress bar and player view fields use app-specific view
     * types. The matching views in fragment_player must be of these types or subclasses of them.
     */
    @NonNull
    public final SimplifiedPlayerControlView playerControls;

    @NonNull
    public final SingleViewTouchableMotionLayout playerMotionLayout;

    @NonNull
    public final SimplePlayerProgressBar progressBar;

    @NonNull
    public final ZoomableExoPlayerView playerView;

    @NonNull
    public final LinearLayout rewindAnimation;

    @NonNull
    public final ImageView rewindIcon;

    @NonNull
    public final TextView rewindInterval;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout videoContainer;

    @NonNull
    public final View videoOverlay;

    /**
     * Twenty-one view arguments arrive in a fixed order, so a subclass must pass each mapped view
     * at its matching position. The local field count goes to ViewDataBinding unchanged.
     */
    protected PlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline bottomInsetGuideline
            , ImageView artwork
            , FrameLayout container
            , LinearLayout forwardAnimation
            , ImageView forwardIcon
            , TextView forwardInterval
            , CardView miniPlayerContainer
            , ImageView pauseButton
            , ImageView playButton
            , FrameLayout playbackButtonContainer
            , SimplifiedPlayerControlView playerControls
            , SingleViewTouchableMotionLayout playerMotionLayout
            , SimplePlayerProgressBar progressBar
            , ZoomableExoPlayerView playerView
            , LinearLayout rewindAnimation
            , ImageView rewindIcon
            , TextView rewindInterval
            , ImageView thumbnailImage
            , TextView titleText
            , ConstraintLayout videoContainer
            , View videoOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artwork = artwork;
        this.container = container;
        this.forwardAnimation = forwardAnimation;
        this.forwardIcon = forwardIcon;
        this.forwardInterval = forwardInterval;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playerControls = playerControls;
        this.playerMotionLayout = playerMotionLayout;
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.rewindAnimation = rewindAnimation;
        this.rewindIcon = rewindIcon;
        this.rewindInterval = rewindInterval;
        this.titleText = titleText;
        this.videoContainer = videoContainer;
        this.videoOverlay = videoOverlay;
    }

    @NonNull
    public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlayerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
    }

}
