/*
 * Builds VMMobile instances by taking a MobileRepository from the held provider and passing it to
 * the VMMobile constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.MobileRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMMobileFactory implements Factory<VMMobile> {
  private final Provider<MobileRepository> mobileRepositoryProvider;

  public VMMobileFactory(Provider<MobileRepository> mobileRepositoryProvider) {
    this.mobileRepositoryProvider = mobileRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMMobile object.
   */
  @Override
  public VMMobile get() {
    return new VMMobile(mobileRepositoryProvider.get());
  }

  public static VMMobileFactory create(Provider<MobileRepository> mobileRepositoryProvider) {
    return new VMMobileFactory(mobileRepositoryProvider);
  }
}
