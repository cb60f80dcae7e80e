/*
 * Each static method stores one dependency in a field of a QuestionnaireActivity, for example the
 * AbTestManager goes into its services field and the Navigator into appNavigator. The methods are
 * independent of each other and can run in any order.
 */
package com.quasabex.tingles.onboarding.questionnaire;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.AbTestManager;

public final class QuestionnaireActivityMembersInjector {
  public static void injectService(QuestionnaireActivity instance, AbTestManager service) {
    instance.services = service;
  }

  public static void injectPreferences(QuestionnaireActivity instance, Navigator Preferences) {
    instance.appNavigator = Preferences;
  }

  public static void injectRepository(QuestionnaireActivity instance, UserRepository Repository) {
    instance.userRepository = Repository;
  }
}
