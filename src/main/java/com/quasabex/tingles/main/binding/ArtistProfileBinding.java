/*
 * Exposes the artist profile screen's views, among them an app bar, a toolbar, images and a nested
 * loading-list binding, and inflates that layout. Both inflate methods lead to
 * ViewDataBinding.inflateInternal with R.layout.fragment_artist_profile; the three-argument form
 * fills in the default binding component. The constructor stores each view in a final field in
 * argument order and registers the nested binding with this one.
 */
package com.quasabex.tingles.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Binding for fragment_artist_profile. baseList is an included layout's binding, not a plain
 * view.
 */
public abstract class ArtistProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View artistGradient;

  @NonNull
  public final ImageView artistImage;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final BaseLoadingListBinding baseList;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout previewButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * artistGradient is typed as plain View, so any view passed in that position compiles.
   * Subclasses must keep the declared parameter order.
   */
  protected ArtistProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View artistGradient, ImageView artistImage, TextView artistName,
      BaseLoadingListBinding baseList, CoordinatorLayout coordinator,
      LinearLayout previewButton, ImageView headerImage, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.artistGradient = artistGradient;
    this.artistImage = artistImage;
    this.artistName = artistName;
    this.baseList = baseList;
    // Must follow the field assignment above, because it registers this.baseList as a child
    // of this binding.
    setContainedBinding(this.baseList);
    this.coordinator = coordinator;
    this.previewButton = previewButton;
    this.headerImage = headerImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component; that
    // overload's @Nullable parameter lets the component be absent. Removing the deprecated
    // overload would break this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns a ViewDataBinding for the layout. The cast assumes
    // fragment_artist_profile is bound by an ArtistProfileBinding subclass and throws
    // ClassCastException otherwise. attachToRoot works as it does with LayoutInflater.
    return (ArtistProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_artist_profile, root, attachToRoot, bindingComponent);
  }
}
