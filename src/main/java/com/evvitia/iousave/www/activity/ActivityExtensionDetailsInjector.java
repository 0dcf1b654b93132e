/*
 * Injects ActivityExtensionDetails.factory by reading a provider in injectMembers and assigning
 * the result through injectViewModelFactory.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityExtensionDetailsInjector implements MembersInjector<ActivityExtensionDetails> {
  /**
   * Kept final; the injector never caches a factory itself, so every injection goes back to this
   * provider.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityExtensionDetailsInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityExtensionDetails instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityExtensionDetails activityExtensionDetails,
      ViewModelProvider.Factory factory) {
    activityExtensionDetails.factory = factory;
  }
}
