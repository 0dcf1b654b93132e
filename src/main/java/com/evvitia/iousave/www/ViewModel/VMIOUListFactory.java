/*
 * Builds VMIOUList instances by taking an IouListRepository from the held provider and passing it
 * to the VMIOUList constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.IouListRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMIOUListFactory implements Factory<VMIOUList> {
  private final Provider<IouListRepository> iouListRepositoryProvider;

  public VMIOUListFactory(Provider<IouListRepository> iouListRepositoryProvider) {
    this.iouListRepositoryProvider = iouListRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMIOUList object.
   */
  @Override
  public VMIOUList get() {
    return new VMIOUList(iouListRepositoryProvider.get());
  }

  public static VMIOUListFactory create(Provider<IouListRepository> iouListRepositoryProvider) {
    return new VMIOUListFactory(iouListRepositoryProvider);
  }
}
