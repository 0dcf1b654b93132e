/*
 * Builds VMLogin instances by taking a LoginRepository from the held provider and passing it to
 * the VMLogin constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.LoginRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMLoginFactory implements Factory<VMLogin> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public VMLoginFactory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMLogin.
   */
  @Override
  public VMLogin get() {
    return new VMLogin(loginRepositoryProvider.get());
  }

  public static VMLoginFactory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new VMLoginFactory(loginRepositoryProvider);
  }
}
