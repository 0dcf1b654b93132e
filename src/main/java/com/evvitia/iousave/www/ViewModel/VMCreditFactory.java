/*
 * Builds VMCredit instances by taking a CreditRepository from the held provider and passing it to
 * the VMCredit constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.CreditRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMCreditFactory implements Factory<VMCredit> {
  private final Provider<CreditRepository> creditRepositoryProvider;

  public VMCreditFactory(Provider<CreditRepository> creditRepositoryProvider) {
    this.creditRepositoryProvider = creditRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMCredit object.
   */
  @Override
  public VMCredit get() {
    return new VMCredit(creditRepositoryProvider.get());
  }

  public static VMCreditFactory create(Provider<CreditRepository> creditRepositoryProvider) {
    return new VMCreditFactory(creditRepositoryProvider);
  }
}
