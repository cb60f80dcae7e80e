/*
 * Holds typed handles for the fragment_collapsing_toolbar_list layout: the coordinator layout, the
 * app bar, the toolbar with its title, and the binding of the included base_loading_list. A
 * subclass supplies these from the inflated layout through the protected constructor, which stores
 * them and registers the included binding as contained. The inflate overloads use the default
 * component when none is given and have ViewDataBinding inflate the layout resource and build its
 * binding.
 */
package com.quasabex.common.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasabex.common.ui.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the `fragment_collapsing_toolbar_list` layout: a coordinator layout with an app bar,
 * a toolbar with a title and an included `base_loading_list` layout.
 */
public abstract class FragmentCollapsingToolbarListBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final BaseLoadingListBinding loadingList;

  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  /**
   * The views are stored as given, and the subclass must pass them in this parameter order;
   * loadingList is a binding, not a view, and already wraps the included layout.
   */
  protected FragmentCollapsingToolbarListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      BaseLoadingListBinding loadingList,
      CoordinatorLayout coordinatorLayout, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.loadingList = loadingList;
    // Ties loadingList to this binding as its container, so the framework treats the include as a
    // child of this binding.
    setContainedBinding(this.loadingList);
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public static FragmentCollapsingToolbarListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollapsingToolbarListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.fragment_collapsing_toolbar_list into root, attaching it only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<FragmentCollapsingToolbarListBinding>inflateInternal(inflater, R.layout.fragment_collapsing_toolbar_list, root, attachToRoot, component);
  }
}
