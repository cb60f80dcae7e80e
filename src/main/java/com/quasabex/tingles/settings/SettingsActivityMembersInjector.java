/*
 * Static setters that each place one dependency into a SettingsActivity field: a Navigator, a
 * SettingsEpoxyController, a FeedbackEmailSender, the assisted view-model factory and a
 * UserRepository. The setters are independent and may run in any order, but a field holds its
 * value only after its own setter has run.
 */
package com.quasabex.tingles.settings;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.FeedbackEmailSender;
import com.quasabex.tingles.settings.epoxy.SettingsEpoxyController;

public final class SettingsActivityMembersInjector {
  public static void injectAnalytics(SettingsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEpoxyController(SettingsActivity instance,
      SettingsEpoxyController epoxyController) {
    instance.epoxyController = epoxyController;
  }

  public static void injectServices(SettingsActivity instance, FeedbackEmailSender feedbackEmailSender) {
    instance.feedbackEmailSender = feedbackEmailSender;
  }

  public static void injectViewModelFactory(SettingsActivity instance,
      SettingsViewModel.SettingsViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepository(SettingsActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
