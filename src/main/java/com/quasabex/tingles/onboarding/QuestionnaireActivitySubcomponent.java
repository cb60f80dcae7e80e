package com.quasabex.tingles.onboarding;

import com.quasabex.tingles.onboarding.questionnaire.QuestionnaireActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for QuestionnaireActivity; Builder is the factory that creates it.
 */
public interface QuestionnaireActivitySubcomponent extends AndroidInjector<QuestionnaireActivity> {
  public interface Builder extends AndroidInjector.Factory<QuestionnaireActivity> {
  }
}
