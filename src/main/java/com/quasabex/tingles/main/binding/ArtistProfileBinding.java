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
 * Binding for fragment_artist_profile. baseListLayout is an included layout's binding, not a plain
 * view.
 */
public abstract class ArtistProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final BaseLoadingListBinding baseListLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  protected ArtistProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View headerBackground, ImageView backButton, TextView headerTitle,
      BaseLoadingListBinding baseListLayout, CoordinatorLayout coordinator,
      LinearLayout headerContainer, ImageView headerImage, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerBackground = headerBackground;
    this.backButton = backButton;
    this.headerTitle = headerTitle;
    this.baseListLayout = baseListLayout;
    // Must follow the field assignment above, because it registers this.baseListLayout as a child
    // of this binding.
    setContainedBinding(this.baseListLayout);
    this.coordinator = coordinator;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast fails if fragment_artist_profile is ever bound to another binding class. When root
    // is null, attachToRoot has no effect.
    return (ArtistProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_artist_profile, root, attachToRoot, bindingComponent);
  }
}
