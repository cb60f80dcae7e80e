/*
 * Dagger factory that builds a new VideoResponseMapper from an ArtistMapper and a
 * MonetizationRepository on each get(). VideoResponseMapper is the type that VideoResponseFactory
 * takes in and hands out as a TriMapper.
 */
package com.quasabex.tingles.base.viewmodels;

import com.quasabex.tingles.base.repositories.MonetizationRepository;
import com.quasabex.tingles.data.mapper.ArtistMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingViewModelFactory implements Factory<VideoResponseMapper> {
  // Despite the field name, this provider supplies the ArtistMapper.
  private final Provider<ArtistMapper> repositoryProvider;

  private final Provider<MonetizationRepository> monetizationProvider;

  public BillingViewModelFactory(Provider<ArtistMapper> repositoryProvider,
      Provider<MonetizationRepository> monetizationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.monetizationProvider = monetizationProvider;
  }

  @Override
  public VideoResponseMapper get() {
    return newInstance(repositoryProvider.get(), monetizationProvider.get());
  }

  public static BillingViewModelFactory create(Provider<ArtistMapper> repositoryProvider,
      Provider<MonetizationRepository> monetizationProvider) {
    return new BillingViewModelFactory(repositoryProvider, monetizationProvider);
  }

  public static VideoResponseMapper newInstance(ArtistMapper repository,
      MonetizationRepository monetization) {
    // Both arguments go straight to the constructor, in this order; a new mapper is created on
    // every call.
    return new VideoResponseMapper(repository, monetization);
  }
}
