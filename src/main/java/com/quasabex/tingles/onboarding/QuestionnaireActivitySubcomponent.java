/*
 * Dagger subcomponent that performs member injection on a QuestionnaireActivity; its nested
 * factory creates one subcomponent for each activity instance passed to it.
 */
package com.quasabex.tingles.onboarding;

import com.quasabex.tingles.onboarding.questionnaire.QuestionnaireActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface QuestionnaireActivitySubcomponent extends AndroidInjector<QuestionnaireActivity> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<QuestionnaireActivity> {
  }
}
