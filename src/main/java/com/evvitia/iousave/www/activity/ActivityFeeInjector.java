/*
 * Connects a factory provider to ActivityFee: injectMembers fetches a factory and
 * injectViewModelFactory writes it into the activity.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityFeeInjector implements MembersInjector<ActivityFee> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityFeeInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityFee instance) {
    // The provider is read again on each call, so re-injecting an activity can swap in a different
    // factory.
    injectViewModelFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the factory into ActivityFee.factory. Null is stored as given.
   */
  public static void injectViewModelFactory(ActivityFee activityFee,
      ViewModelProvider.Factory factory) {
    activityFee.factory = factory;
  }
}
