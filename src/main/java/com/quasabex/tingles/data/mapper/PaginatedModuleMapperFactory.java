/*
 * Supplies a PaginatedModuleMapper that wraps a ModuleMapper: get() pulls the ModuleMapper from
 * provider and constructs a new paginated mapper around it on every call.
 */
package com.quasabex.tingles.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates and injects paginated module mapper
 */
public final class PaginatedModuleMapperFactory implements Factory<PaginatedModuleMapper> {
  private final Provider<ModuleMapper> provider;

  public PaginatedModuleMapperFactory(Provider<ModuleMapper> provider) {
    this.provider = provider;
  }

  public static PaginatedModuleMapperFactory create(Provider<ModuleMapper> provider) {
    return new PaginatedModuleMapperFactory(provider);
  }

  public static PaginatedModuleMapper providePaginatedModuleMapper(ModuleMapper moduleMapper) {
    return new PaginatedModuleMapper(moduleMapper);
  }

  @Override
  public PaginatedModuleMapper get() {
    // The ModuleMapper is requested only here, so building this factory does not create one.
    return providePaginatedModuleMapper(provider.get());
  }
}
