/*
 * Injects ActivityBeReal.viewModelFactory: injectMembers pulls one factory from the provider per
 * call and passes it to injectViewModelFactory, which stores it.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityBeRealInjector implements MembersInjector<ActivityBeReal> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityBeRealInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityBeReal instance) {
    // A second injection of the same activity replaces the stored factory with whatever the
    // provider returns at that time.
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityBeReal activityBeReal,
      ViewModelProvider.Factory factory) {
    activityBeReal.viewModelFactory = factory;
  }
}
