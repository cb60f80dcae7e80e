/*
 * Exposes one header title text view, assigned once in the constructor after base setup; the class
 * has no inflate helper of its own.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTitle;

  protected PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }
}
