/*
 * Supplies ActivityFeedback.factory from a provider, with injectMembers getting the value and the
 * static method storing it on the activity.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityFeedbackInjector implements MembersInjector<ActivityFeedback> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityFeedbackInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityFeedback instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  /**
   * Usable without an injector instance, for example when a factory is already at hand.
   */
  public static void injectViewModelFactory(ActivityFeedback activityFeedback,
      ViewModelProvider.Factory factory) {
    activityFeedback.factory = factory;
  }
}
