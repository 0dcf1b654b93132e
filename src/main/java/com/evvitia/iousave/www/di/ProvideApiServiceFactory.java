package com.evvitia.iousave.www.di;

import com.evvitia.iousave.www.repository.data.remote.IouApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides IouApi from AppModule and keeps no instance between calls.
 */
public final class ProvideApiServiceFactory implements Factory<IouApi> {
  private final AppModule module;

  public ProvideApiServiceFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideApiServiceFactory create(AppModule module) {
    return new ProvideApiServiceFactory(module);
  }

  /**
   * Each call asks the module again; a null result throws NullPointerException.
   */
  public IouApi provideApiService() {
    return Preconditions.checkNotNull(
        module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IouApi get() {
    return provideApiService();
  }
}
