/*
 * Declares typed handles for the views of the base_loading_list layout and static factories that
 * inflate it. A subclass resolves the views from the inflated layout and passes them to the
 * protected constructor, which stores them in public final fields, so callers reach each view
 * directly without looking it up by id. The three-argument inflate picks the library's default
 * binding component and delegates to the four-argument one. That overload has ViewDataBinding
 * inflate the layout resource and build the binding registered for it.
 */
package com.quasabex.common.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quasabex.common.ui.R;
import com.quasabex.common.ui.widgets.TinglesSwipeRefreshLayout;

/**
 * Binding for the `base_loading_list` layout: a swipe refresh layout with an epoxy recycler view,
 * a progress bar and an empty state container.
 */
public abstract class BaseLoadingListBinding extends ViewDataBinding {
  public final Button buttonEmpty;

  public final LinearLayout containerEmpty;

  public final ImageView imageEmpty;

  public final ProgressBar progressBar;

  public final EpoxyRecyclerView recyclerView;

  public final Button secondaryButtonEmpty;

  public final TinglesSwipeRefreshLayout swipeRefreshLayout;

  public final TextView textEmpty;

  public final TextView textEmptySecondaryDescription;

  /**
   * Each view argument is stored as given; the subclass must pass its mapped views in this
   * parameter order, since the types alone do not tell the two Buttons or the two TextViews apart.
   */
  protected BaseLoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonEmpty, LinearLayout containerEmpty,
      ImageView imageEmpty, ProgressBar progressBar,
      EpoxyRecyclerView recyclerView, Button secondaryButtonEmpty,
      TinglesSwipeRefreshLayout swipeRefreshLayout, TextView textEmpty,
      TextView textEmptySecondaryDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEmpty = buttonEmpty;
    this.containerEmpty = containerEmpty;
    this.imageEmpty = imageEmpty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.secondaryButtonEmpty = secondaryButtonEmpty;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textEmpty = textEmpty;
    this.textEmptySecondaryDescription = textEmptySecondaryDescription;
  }

  public static BaseLoadingListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLoadingListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.base_loading_list into root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<BaseLoadingListBinding>inflateInternal(inflater, R.layout.base_loading_list, root, attachToRoot, component);
  }
}
