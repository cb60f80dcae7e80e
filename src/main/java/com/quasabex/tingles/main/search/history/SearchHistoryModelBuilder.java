/*
 * Fluent setters for a search history row. SearchHistoryModel2 implements each one and returns
 * itself, so calls can be chained while building the list.
 */
package com.quasabex.tingles.main.search.history;

import com.airbnb.epoxy.OnModelClickListener;
import com.quasabex.common.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.quasabex.tingles.data.search.SearchHistoryData;

public interface SearchHistoryModelBuilder {
  SearchHistoryModelBuilder setSearchTerms(CharSequence searchTerm, CharSequence... searchTerms);

  SearchHistoryModelBuilder searchHistoryData(SearchHistoryData searchHistoryData);

  /**
   * The listener receives the concrete SearchHistoryModel2 and its data-binding holder when
   * clicked.
   */
  SearchHistoryModelBuilder itemClickListener(
      OnModelClickListener<SearchHistoryModel2, DataBindingHolder> itemClickListener);

  SearchHistoryModelBuilder removeClickListener(
      OnModelClickListener<SearchHistoryModel2, DataBindingHolder> removeClickListener);
}
