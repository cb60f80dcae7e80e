package com.quasabex.tingles.main.search;

import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.data.mapper.PaginatedModuleMapper;
import com.quasabex.tingles.data.mapper.SearchHistoryMapper;
import com.quasabex.tingles.data.persistent.room.dao.SearchHistoryDao;
import com.quasabex.tingles.data.remote.TinglesApi;

/**
 * Builds SearchViewModel from a caller-supplied initial state plus dependencies taken from the
 * held sources.
 */
public final class SearchHistoryModelFactoryImpl implements SearchViewModel.AssistedFactory {
  private final k.a.a<TinglesApi> remoteDataSourceProvider;

  private final k.a.a<SearchHistoryDao> searchHistoryDaoProvider;

  private final k.a.a<PaginatedModuleMapper> searchRepositoryProvider;

  private final k.a.a<SearchHistoryMapper> preferencesRepositoryProvider;

  private final k.a.a<AppBus> appSchedulersProvider;

  private final k.a.a<MonetizationRepository> monetizationRepositoryProvider;

  public SearchHistoryModelFactoryImpl(k.a.a<TinglesApi> remoteDataSourceProvider,
      k.a.a<SearchHistoryDao> searchHistoryDaoProvider,
      k.a.a<PaginatedModuleMapper> searchRepositoryProvider,
      k.a.a<SearchHistoryMapper> preferencesRepositoryProvider,
      k.a.a<AppBus> appSchedulersProvider,
      k.a.a<MonetizationRepository> monetizationRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
  }

  @Override
  public SearchViewModel create(SearchViewState initialState) {
    // Argument order must match the SearchViewModel constructor's parameter order; go by the
    // types, not the field names.
    return new SearchViewModel(initialState, remoteDataSourceProvider.get(), searchHistoryDaoProvider.get(), searchRepositoryProvider.get(), preferencesRepositoryProvider.get(), appSchedulersProvider.get(), monetizationRepositoryProvider.get()
    );
  }
}
