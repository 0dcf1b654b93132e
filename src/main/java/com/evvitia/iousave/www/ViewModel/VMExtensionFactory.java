/*
 * Builds VMExtension instances. The provider field, despite its name, supplies an IouRepository,
 * which is passed to the VMExtension constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.IouRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMExtensionFactory implements Factory<VMExtension> {
  private final Provider<IouRepository> extensionRepositoryProvider;

  public VMExtensionFactory(Provider<IouRepository> extensionRepositoryProvider) {
    this.extensionRepositoryProvider = extensionRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMExtension.
   */
  @Override
  public VMExtension get() {
    return new VMExtension(extensionRepositoryProvider.get());
  }

  public static VMExtensionFactory create(Provider<IouRepository> extensionRepositoryProvider) {
    return new VMExtensionFactory(extensionRepositoryProvider);
  }
}
