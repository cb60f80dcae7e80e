/*
 * Base binding for the questionnaire screen that exposes its views as public final fields for code
 * that uses the layout. The subclass maps the inflated views and passes them to the constructor by
 * type and position.
 */
package com.quasabex.tingles.onboarding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuestionnaireBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final Button continueButton;

  public final TextView description;

  public final TextView multipleChoicesHint;

  public final LinearLayout questionsContainer;

  public final TextView title;

  /**
   * Argument order matters because the subclass passes views positionally. A swapped pair of views
   * with the same type, such as description and title, would still compile.
   */
  protected ActivityQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, Button continueButton, TextView description,
      TextView multipleChoicesHint, LinearLayout questionsContainer, ImageView stars,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.description = description;
    this.multipleChoicesHint = multipleChoicesHint;
    this.questionsContainer = questionsContainer;
    this.title = title;
  }
}
