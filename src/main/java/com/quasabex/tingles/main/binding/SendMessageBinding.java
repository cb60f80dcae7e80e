/*
 * Exposes a layout's LinearLayout root and a text view acting as its button; the constructor also
 * receives a second text view in third position.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SendMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView button;

  /**
   * button and text are both TextViews, so passing them in the wrong order is not caught at
   * compile time.
   */
  protected SendMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView button, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.button = button;
  }
}
