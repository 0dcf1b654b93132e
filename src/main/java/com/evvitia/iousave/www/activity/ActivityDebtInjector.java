/*
 * Populates ActivityDebt.factory: injectMembers asks the provider for a factory and forwards it to
 * the static setter for assignment.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityDebtInjector implements MembersInjector<ActivityDebt> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityDebtInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityDebt instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  /**
   * Static and stateless, so it works on any ActivityDebt regardless of which injector, if any,
   * exists.
   */
  public static void injectViewModelFactory(ActivityDebt activityDebt, ViewModelProvider.Factory factory) {
    activityDebt.factory = factory;
  }
}
