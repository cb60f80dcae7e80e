/*
 * Base binding for the welcome screen, shared by both layout variants. Of the views each subclass
 * passes in, only the continue button is kept as a field.
 */
package com.quasabex.tingles.onboarding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  public final Button continueButton;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton, Guideline guidelineX, Guideline guidelineY, ImageView moon,
      ImageView onboardingImage, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }
}
