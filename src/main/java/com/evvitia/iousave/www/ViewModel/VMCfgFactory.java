/*
 * Builds VMCfg instances by taking a ConfigRepository from the held provider and passing it to the
 * VMCfg constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.ConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMCfgFactory implements Factory<VMCfg> {
  private final Provider<ConfigRepository> cfgRepositoryProvider;

  public VMCfgFactory(Provider<ConfigRepository> cfgRepositoryProvider) {
    this.cfgRepositoryProvider = cfgRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMCfg.
   */
  @Override
  public VMCfg get() {
    return new VMCfg(cfgRepositoryProvider.get());
  }

  public static VMCfgFactory create(Provider<ConfigRepository> cfgRepositoryProvider) {
    return new VMCfgFactory(cfgRepositoryProvider);
  }
}
