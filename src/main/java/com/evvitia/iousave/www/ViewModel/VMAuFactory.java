/*
 * Builds VMAu instances by taking a UserRepository from the held provider and passing it to the
 * VMAu constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMAuFactory implements Factory<VMAu> {
  private final Provider<UserRepository> auRepositoryProvider;

  public VMAuFactory(Provider<UserRepository> auRepositoryProvider) {
    this.auRepositoryProvider = auRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMAu.
   */
  @Override
  public VMAu get() {
    return new VMAu(auRepositoryProvider.get());
  }

  public static VMAuFactory create(Provider<UserRepository> auRepositoryProvider) {
    return new VMAuFactory(auRepositoryProvider);
  }
}
