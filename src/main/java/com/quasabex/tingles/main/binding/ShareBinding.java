/*
 * Exposes a layout's LinearLayout root and a share text view; the constructor also receives
 * another text view in third position.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView shareButton;

  /**
   * shareButton and text share the TextView type, so swapping them compiles but binds the wrong
   * view.
   */
  protected ShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView shareButton, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
  }
}
