/*
 * Sets ActivityComplaintSet.factory from a provider; injectMembers is the entry point, and
 * injectViewModelFactory does the single field write it needs.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityComplaintSetInjector implements MembersInjector<ActivityComplaintSet> {
  /**
   * Held for the injector's lifetime and queried on every injectMembers call rather than once at
   * construction.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityComplaintSetInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityComplaintSet instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityComplaintSet activityComplaintSet,
      ViewModelProvider.Factory factory) {
    activityComplaintSet.factory = factory;
  }
}
