/*
 * Builds VMNetwork instances. The provider field, despite its name, supplies a
 * ComplaintRepository, which is passed to the VMNetwork constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.ComplaintRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMNetworkFactory implements Factory<VMNetwork> {
  private final Provider<ComplaintRepository> networkRepositoryProvider;

  public VMNetworkFactory(Provider<ComplaintRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMNetwork.
   */
  @Override
  public VMNetwork get() {
    return new VMNetwork(networkRepositoryProvider.get());
  }

  public static VMNetworkFactory create(Provider<ComplaintRepository> networkRepositoryProvider) {
    return new VMNetworkFactory(networkRepositoryProvider);
  }
}
