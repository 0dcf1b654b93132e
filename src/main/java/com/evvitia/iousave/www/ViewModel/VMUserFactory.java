/*
 * Builds VMUser instances from two providers, a UserRepository2 and a UserDao. Both are read on
 * every get call and passed to the VMUser constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.UserRepository2;
import com.evvitia.iousave.www.repository.data.local.UserDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMUserFactory implements Factory<VMUser> {
  private final Provider<UserRepository2> userRepositoryProvider;

  private final Provider<UserDao> localDataSourceProvider;

  public VMUserFactory(Provider<UserRepository2> userRepositoryProvider,
      Provider<UserDao> localDataSourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * Argument order matters: the repository goes first and the UserDao second, matching the VMUser
   * constructor. Each call builds a new VMUser and caches nothing.
   */
  @Override
  public VMUser get() {
    return new VMUser(userRepositoryProvider.get(), localDataSourceProvider.get());
  }

  public static VMUserFactory create(Provider<UserRepository2> userRepositoryProvider,
      Provider<UserDao> localDataSourceProvider) {
    return new VMUserFactory(userRepositoryProvider, localDataSourceProvider);
  }
}
