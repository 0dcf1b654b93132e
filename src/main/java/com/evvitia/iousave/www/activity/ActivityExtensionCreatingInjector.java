/*
 * Sets the factory field of ActivityExtensionCreating using a provider; injectMembers obtains the
 * factory and the static injectViewModelFactory stores it.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityExtensionCreatingInjector implements MembersInjector<ActivityExtensionCreating> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityExtensionCreatingInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityExtensionCreating instance) {
    // Fetching inside this call means each injected activity receives whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityExtensionCreating activityExtensionCreating,
      ViewModelProvider.Factory factory) {
    activityExtensionCreating.factory = factory;
  }
}
