/*
 * Abstract binding base for the explore fragment layout, exposing its app bar, container, tabs,
 * toolbar, title and ViewPager2 as final fields, with static inflate methods. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_explore and cast the
 * result to this type. The binding that the data binding mapper creates for that layout must
 * therefore extend this class.
 */
package com.quasabex.tingles.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class ExploreBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ViewPager2 viewpager;

    protected ExploreBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , LinearLayout container
            , TabLayout tabs
            , Toolbar toolbar
            , TextView toolbarTitle
            , ViewPager2 viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ExploreBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExploreBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ExploreBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
    }

}
