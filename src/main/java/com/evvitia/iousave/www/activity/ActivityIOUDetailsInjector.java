/*
 * Supplies ActivityIOUDetails.viewModelFactory from a provider; injectMembers gets the factory and
 * hands it to the static setter that stores it.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityIOUDetailsInjector implements MembersInjector<ActivityIOUDetails> {
  /**
   * Queried on each injection; the injector holds no factory of its own between calls.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityIOUDetailsInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityIOUDetails instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityIOUDetails activityIOUDetails,
      ViewModelProvider.Factory factory) {
    activityIOUDetails.viewModelFactory = factory;
  }
}
