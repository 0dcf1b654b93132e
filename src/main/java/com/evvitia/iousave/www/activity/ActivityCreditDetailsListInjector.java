/*
 * Provides ActivityCreditDetailsList with its viewModelFactory field: each injectMembers call
 * obtains a factory from the provider and stores it via injectViewModelFactory.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityCreditDetailsListInjector implements MembersInjector<ActivityCreditDetailsList> {
  /**
   * Never reassigned after construction; only its get() result can vary between injections,
   * depending on how the provider is bound.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityCreditDetailsListInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityCreditDetailsList instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityCreditDetailsList activityCreditDetailsList,
      ViewModelProvider.Factory factory) {
    activityCreditDetailsList.viewModelFactory = factory;
  }
}
