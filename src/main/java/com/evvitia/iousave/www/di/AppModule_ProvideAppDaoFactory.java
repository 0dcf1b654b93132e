/*
 * Supplies the user DAO by handing the database from its provider to AppModule.provideAppDao.
 * Nothing is cached here, so each get reads the database provider again, and DAOs share one
 * database only if that provider does.
 */
package com.evvitia.iousave.www.di;

import com.evvitia.iousave.www.repository.data.local.AppDatabase;
import com.evvitia.iousave.www.repository.data.local.UserDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppDaoFactory implements Factory<UserDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAppDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AppModule_ProvideAppDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAppDaoFactory(module, databaseProvider);
  }

  /**
   * The database provider is read inside this call, not in the constructor, so building this
   * factory does not open the database. A null DAO stops here with the message below.
   */
  public UserDao provideAppDao() {
    return Preconditions.checkNotNull(
        module.provideAppDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserDao get() {
    return provideAppDao();
  }
}
