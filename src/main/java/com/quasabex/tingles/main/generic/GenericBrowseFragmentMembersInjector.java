/*
 * Writes GenericBrowseFragment's controller and view model factory fields directly from static
 * methods; each call simply replaces the field's current value.
 */
package com.quasabex.tingles.main.generic;

import com.quasabex.tingles.main.epoxy.PaginatedGenericEpoxyController;

public final class GenericBrowseFragmentMembersInjector {
  public static void injectController(GenericBrowseFragment instance, PaginatedGenericEpoxyController controller) {
    instance.controller = controller;
  }

  public static void injectPresenterFactory(GenericBrowseFragment instance, GenericBrowseViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
