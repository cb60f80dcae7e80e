/*
 * Holds a dialog layout's views: an artist image, title and message texts, and dismiss and confirm
 * buttons, each copied into a final field after base setup.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView artistImage;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button confirmButton;

  /**
   * dismissButton and confirmButton are both Buttons, and title and message are both TextViews, so
   * swapped arguments compile but route clicks or text to the wrong view.
   */
  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView artistImage, TextView dialogMessage, TextView dialogTitle, Button dismissButton,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistImage = artistImage;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.dismissButton = dismissButton;
    this.confirmButton = confirmButton;
  }
}
