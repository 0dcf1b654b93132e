/*
 * Fills ActivityExtensionList.viewModelFactory: each injectMembers call takes a factory from the
 * provider and passes it to the static setter.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityExtensionListInjector implements MembersInjector<ActivityExtensionList> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityExtensionListInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityExtensionList instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityExtensionList activityExtensionList,
      ViewModelProvider.Factory factory) {
    // Direct field write; the field has to be accessible from this package or the assignment would
    // not compile.
    activityExtensionList.viewModelFactory = factory;
  }
}
