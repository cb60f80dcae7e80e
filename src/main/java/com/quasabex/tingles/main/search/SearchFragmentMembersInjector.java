/*
 * Static helpers that assign the fragment's list controller and its view model factory directly
 * into SearchFragment fields, one dependency per call.
 */
package com.quasabex.tingles.main.search;

public final class SearchFragmentMembersInjector {
  public static void injectEpoxyController(SearchFragment instance, SearchEpoxyController epoxyController) {
    instance.controller = epoxyController;
  }

  public static void injectHistoryModelFactory(SearchFragment instance,
      SearchViewModel.AssistedFactory historyModelFactory) {
    instance.viewModelFactory = historyModelFactory;
  }
}
