/*
 * Supplies an ArtistPreviewMapper built around an ArtistMapper: get() pulls the ArtistMapper from
 * daoProvider and passes it to the constructor, creating a new preview mapper on each call.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates and injects artist preview mapper
 */
public final class ArtistPreviewMapperFactory implements Factory<ArtistPreviewMapper> {
  private final Provider<ArtistMapper> daoProvider;

  public ArtistPreviewMapperFactory(Provider<ArtistMapper> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static ArtistPreviewMapperFactory create(Provider<ArtistMapper> daoProvider) {
    return new ArtistPreviewMapperFactory(daoProvider);
  }

  public static ArtistPreviewMapper provideArtistPreviewMapper(ArtistMapper dao) {
    return new ArtistPreviewMapper(dao);
  }

  @Override
  public ArtistPreviewMapper get() {
    // The ArtistMapper is requested lazily, only when get() runs.
    return provideArtistPreviewMapper(daoProvider.get());
  }
}
