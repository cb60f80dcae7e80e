/*
 * Builds SearchViewModel instances from a caller-supplied initial state plus six dependencies
 * taken from providers. The constructor only stores the providers, so nothing is resolved until
 * create runs. At that point create calls get() on each provider and passes the results
 * positionally to the SearchViewModel constructor. Callers hold this object as a
 * SearchViewModel.AssistedFactory and supply only the state.
 */
package com.quasabex.tingles.main.search;

import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.mapper.SearchHistoryMapper;
import com.quasabex.tingles.data.persistent.room.dao.SearchHistoryDao;
import com.quasabex.tingles.data.remote.TinglesApi;

public final class SearchHistoryModelFactoryImpl implements SearchViewModel.AssistedFactory {
  /**
   * Each provider field's value lands in SearchViewModel at the position it takes in create,
   * whatever the field is called.
   */
  private final javax.inject.Provider<TinglesApi> remoteDataSourceProvider;

  private final javax.inject.Provider<SearchHistoryDao> searchHistoryDaoProvider;

  private final javax.inject.Provider<PaginatedModuleMapper> searchRepositoryProvider;

  private final javax.inject.Provider<SearchHistoryMapper> preferencesRepositoryProvider;

  private final javax.inject.Provider<AppBus> appSchedulersProvider;

  private final javax.inject.Provider<MonetizationRepository> monetizationRepositoryProvider;

  public SearchHistoryModelFactoryImpl(javax.inject.Provider<TinglesApi> remoteDataSourceProvider,
      javax.inject.Provider<SearchHistoryDao> searchHistoryDaoProvider,
      javax.inject.Provider<PaginatedModuleMapper> searchRepositoryProvider,
      javax.inject.Provider<SearchHistoryMapper> preferencesRepositoryProvider,
      javax.inject.Provider<AppBus> appSchedulersProvider,
      javax.inject.Provider<MonetizationRepository> monetizationRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
  }

  @Override
  public SearchViewModel create(SearchViewState initialState) {
    // Argument order here must follow SearchViewModel's parameter order. Every create call asks
    // each provider again, so each view model gets whatever the providers return at that moment.
    return new SearchViewModel(initialState, remoteDataSourceProvider.get(), searchHistoryDaoProvider.get(), searchRepositoryProvider.get(), preferencesRepositoryProvider.get(), appSchedulersProvider.get(), monetizationRepositoryProvider.get()
    );
  }
}
