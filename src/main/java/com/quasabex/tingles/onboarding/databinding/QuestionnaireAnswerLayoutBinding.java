/*
 * Base binding for one questionnaire answer, exposing its icon, text and selection view.
 * buttonSelection is typed as a plain View, so only View methods are available on it.
 */
package com.quasabex.tingles.onboarding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionnaireAnswerLayoutBinding extends ViewDataBinding {
  public final ImageView answerIcon;

  public final TextView answerText;

  public final View buttonSelection;

  protected QuestionnaireAnswerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView answerIcon, TextView answerText, View buttonSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerIcon = answerIcon;
    this.answerText = answerText;
    this.buttonSelection = buttonSelection;
  }
}
