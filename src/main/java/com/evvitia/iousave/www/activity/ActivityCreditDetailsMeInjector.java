/*
 * Assigns ActivityCreditDetailsMe.viewModelFactory from a provider; the instance method gets the
 * value and the static one performs the write.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityCreditDetailsMeInjector implements MembersInjector<ActivityCreditDetailsMe> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityCreditDetailsMeInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityCreditDetailsMe instance) {
    // The provider is consulted here, at injection time, not when the injector is constructed.
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityCreditDetailsMe activityCreditDetailsMe,
      ViewModelProvider.Factory factory) {
    activityCreditDetailsMe.viewModelFactory = factory;
  }
}
