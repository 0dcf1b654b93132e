/*
 * Builds VMIOU instances from two providers, an IouRepository2 and a UserDao. Both are read on
 * every get call and passed to the VMIOU constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.IouRepository2;
import com.evvitia.iousave.www.repository.data.local.UserDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMIOUFactory implements Factory<VMIOU> {
  private final Provider<IouRepository2> iouRepositoryProvider;

  private final Provider<UserDao> localDataSourceProvider;

  public VMIOUFactory(Provider<IouRepository2> iouRepositoryProvider,
      Provider<UserDao> localDataSourceProvider) {
    this.iouRepositoryProvider = iouRepositoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * Argument order matters: the repository goes first and the UserDao second, matching the VMIOU
   * constructor. Each call builds a new VMIOU and caches nothing.
   */
  @Override
  public VMIOU get() {
    return new VMIOU(iouRepositoryProvider.get(), localDataSourceProvider.get());
  }

  public static VMIOUFactory create(Provider<IouRepository2> iouRepositoryProvider,
      Provider<UserDao> localDataSourceProvider) {
    return new VMIOUFactory(iouRepositoryProvider, localDataSourceProvider);
  }
}
