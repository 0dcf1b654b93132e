/*
 * Writes a factory from a provider into ActivityCreditDetailsIt.factory, with injectMembers
 * fetching the value and the static method doing the assignment.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityCreditDetailsItInjector implements MembersInjector<ActivityCreditDetailsIt> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityCreditDetailsItInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityCreditDetailsIt instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  /**
   * Lets code that already holds a factory inject it directly, bypassing the stored provider.
   */
  public static void injectViewModelFactory(ActivityCreditDetailsIt activityCreditDetailsIt,
      ViewModelProvider.Factory factory) {
    activityCreditDetailsIt.factory = factory;
  }
}
