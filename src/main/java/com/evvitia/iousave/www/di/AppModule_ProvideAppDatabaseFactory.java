/*
 * Supplies the Room database by passing the Application from its provider to
 * AppModule.provideAppDatabase. The module method builds a new database object on each call and
 * this factory keeps none, so a single shared database needs a caching provider in front of it.
 */
package com.evvitia.iousave.www.di;

import android.app.Application;

import com.evvitia.iousave.www.repository.data.local.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvideAppDatabaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, applicationProvider);
  }

  /**
   * The Application is fetched only at this point, and a null database fails here with the message
   * below.
   */
  public AppDatabase provideAppDatabase() {
    return Preconditions.checkNotNull(
        module.provideAppDatabase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase();
  }
}
