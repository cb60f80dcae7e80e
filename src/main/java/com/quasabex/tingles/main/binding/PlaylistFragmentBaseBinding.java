/*
 * Exposes typed references to the playlist screen's views, including the binding of an included
 * loading-list layout, and offers static factories that inflate R.layout.fragment_playlist.
 * inflate delegates to inflateWithComponent with the default binding component, which asks
 * ViewDataBinding.inflateInternal to inflate the layout and build its binding; the result is cast
 * to this abstract type. The fields are set once by a subclass constructor and never reassigned.
 */
package com.quasabex.tingles.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasabex.common.ui.layout.BaseLoadingListBinding;
import com.quasabex.tingles.main.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PlaylistFragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Binding of the included layout rather than a view; its own views are reached through it.
     */
    @NonNull
    public final BaseLoadingListBinding baseList;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final View gradient;
    @NonNull
    public final TextView playlistDescription;
    @NonNull
    public final android.widget.ImageView playlistImage;
    @NonNull
    public final TextView playlistName;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Subclasses must pass the parts in this parameter order; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected PlaylistFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , BaseLoadingListBinding baseList
        , CoordinatorLayout coordinator
        , View gradient
        , TextView playlistDescription
        , android.widget.ImageView playlistImage
        , TextView playlistName
        , Toolbar toolbar
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.baseList = baseList;
        // Registers the included binding as a child so it follows this binding's lifecycle. This
        // must come after baseList is assigned.
        setContainedBinding(this.baseList);
        this.coordinator = coordinator;
        this.gradient = gradient;
        this.playlistDescription = playlistDescription;
        this.playlistImage = playlistImage;
        this.playlistName = playlistName;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * root may be null; with attachToRoot false it only supplies layout parameters, and with true
     * the inflated tree is added to it.
     */
    @NonNull
    public static PlaylistFragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PlaylistFragmentBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for fragment_playlist does not
        // extend this class.
        return (PlaylistFragmentBaseBinding)ViewDataBinding.<PlaylistFragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_playlist, root, attachToRoot, bindingComponent);
    }
}
