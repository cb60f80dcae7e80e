/*
 * Holds typed handles for the fragment_basic_toolbar_list layout: the toolbar, its title view and
 * the binding of the included base_loading_list. The included binding is registered as contained,
 * so the framework treats it as a child of this binding. The inflate overloads work like those of
 * BaseLoadingListBinding and use the default component when none is given.
 */
package com.quasabex.common.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasabex.common.ui.R;

/**
 * Binding for the `fragment_basic_toolbar_list` layout: a toolbar with a title above an included
 * `base_loading_list` layout.
 */
public abstract class BasicToolbarListBinding extends ViewDataBinding {
  public final BaseLoadingListBinding loadingList;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  protected BasicToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadingListBinding loadingList, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingList = loadingList;
    // Marks loadingList as contained in this binding, so the framework treats it as a child of
    // this binding rather than as a separate one.
    setContainedBinding(this.loadingList);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public static BasicToolbarListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasicToolbarListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.fragment_basic_toolbar_list and returns its binding, with loadingList
    // already built for the included layout.
    return ViewDataBinding.<BasicToolbarListBinding>inflateInternal(inflater, R.layout.fragment_basic_toolbar_list, root, attachToRoot, component);
  }
}
