/*
 * Supplies ActivityComplaintDetails with its factory field, taking the value from a provider each
 * time injectMembers runs and writing it through the static setter.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityComplaintDetailsInjector implements MembersInjector<ActivityComplaintDetails> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityComplaintDetailsInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityComplaintDetails instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityComplaintDetails activityComplaintDetails,
      ViewModelProvider.Factory factory) {
    // Plain overwrite: whatever is passed, including a factory from some other source, becomes the
    // activity's factory.
    activityComplaintDetails.factory = factory;
  }
}
