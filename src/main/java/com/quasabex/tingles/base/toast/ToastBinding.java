/*
 * Base binding type for R.layout.toast. It exposes the icon, container and text views as final
 * fields set once in the constructor. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal and return the generated subclass as a ToastBinding.
 */
package com.quasabex.tingles.base.toast;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.base.R;

public abstract class ToastBinding extends ViewDataBinding {

  public final ImageView iconView;

  public final LinearLayout containerLayout;

  public final TextView textView;

  protected ToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout containerLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.textView = textView;
  }

  /**
   * Uses the default DataBindingComponent set on DataBindingUtil; with none set, that is null.
   */
  public static ToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToParent false. The caller must add the returned root
    // view to a parent itself.
    return (ToastBinding)ViewDataBinding.<ToastBinding>inflateInternal(inflater, R.layout.toast, null, false, component);
  }
}
