/*
 * Assigns ActivityFriendList.factory from a provider; the instance method retrieves the factory
 * and the static method performs the one field write.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityFriendListInjector implements MembersInjector<ActivityFriendList> {
  /**
   * Set once in the constructor and read by injectMembers on every call.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityFriendListInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityFriendList instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityFriendList activityFriendList,
      ViewModelProvider.Factory factory) {
    activityFriendList.factory = factory;
  }
}
