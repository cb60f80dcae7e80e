package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout shuffleButton;

  /**
   * headerLayout and shuffleButton are both LinearLayouts, so callers must pass them in this
   * order. A swap still compiles.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout shuffleButton, TextView headerText,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.shuffleButton = shuffleButton;
  }
}
