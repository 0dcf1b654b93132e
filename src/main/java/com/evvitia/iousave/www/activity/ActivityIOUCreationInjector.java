/*
 * Injects ActivityIOUCreation.viewModelFactory: injectMembers requests a factory from the provider
 * and delegates storing it to injectViewModelFactory.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityIOUCreationInjector implements MembersInjector<ActivityIOUCreation> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityIOUCreationInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityIOUCreation instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityIOUCreation activityIOUCreation,
      ViewModelProvider.Factory factory) {
    // Overwrites any previous value; the method neither reads nor checks what was there before.
    activityIOUCreation.viewModelFactory = factory;
  }
}
