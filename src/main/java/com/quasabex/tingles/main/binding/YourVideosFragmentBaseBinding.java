/*
 * Exposes typed references to the views of a tabbed screen with an app bar and a ViewPager2, and
 * provides factories that inflate R.layout.fragment_your_videos. inflate passes the default
 * binding component to inflateWithComponent, which lets ViewDataBinding.inflateInternal build the
 * binding and casts it to this abstract type.
 */
package com.quasabex.tingles.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quasabex.tingles.main.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class YourVideosFragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Subclasses must supply the views in this order; all five are stored without checks.
     */
    protected YourVideosFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , TabLayout tabs
        , Toolbar toolbar
        , TextView toolbarTitle
        , ViewPager2 viewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewpager = viewpager;
    }

    /**
     * root may be null; when attachToRoot is true the inflated tree is added to root.
     */
    @NonNull
    public static YourVideosFragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static YourVideosFragmentBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for fragment_your_videos is not
        // a subclass of this type.
        return (YourVideosFragmentBaseBinding)ViewDataBinding.<YourVideosFragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_your_videos, root, attachToRoot, bindingComponent);
    }
}
