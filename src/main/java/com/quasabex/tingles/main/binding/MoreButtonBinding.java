/*
 * Exposes a single button, which the constructor stores in the final moreButton field after base
 * setup.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MoreButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button moreButton;

  protected MoreButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
  }
}
