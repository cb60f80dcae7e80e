/*
 * Declares the view handles for the artist detail layout: description, language and name texts, a
 * profile image and a button container. A subclass finds the views and passes them all to the
 * constructor, which keeps these five in final fields after base setup.
 */
package com.quasabex.tingles.main.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ArtistDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistDescription;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView artistLanguage;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final LinearLayout artistButton;

  /**
   * Arguments are positional, and several share a type (TextView, ImageView), so a subclass that
   * swaps two of them still compiles but fills the wrong field.
   */
  protected ArtistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artistDescription, ImageView profileImage, TextView artistLanguage,
      TextView artistName, ImageView chevron, LinearLayout artistButton, ImageView previewIcon,
      TextView previewLabel, TextView seeMoreLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistDescription = artistDescription;
    this.profileImage = profileImage;
    this.artistLanguage = artistLanguage;
    this.artistName = artistName;
    this.artistButton = artistButton;
  }
}
