/*
 * Wraps AppModule.provideApiService as a Factory for the web service. No instance is kept here, so
 * each get runs the module method again and builds a new Retrofit client.
 */
package com.evvitia.iousave.www.di;

import com.evvitia.iousave.www.repository.data.remote.IouApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiServiceFactory implements Factory<IouApi> {
  private final AppModule module;

  public AppModule_ProvideApiServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module) {
    return new AppModule_ProvideApiServiceFactory(module);
  }

  /**
   * A null from the module fails here with the message below instead of reaching the caller.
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
