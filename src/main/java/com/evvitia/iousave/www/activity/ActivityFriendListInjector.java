package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityFriendListInjector implements MembersInjector<ActivityFriendList> {
  /**
   * Writes the factory into ActivityFriendList.factory, so that field must stay package-visible.
   */
  public static void injectFactory(ActivityFriendList activityFriendList,
      ViewModelProvider.Factory factory) {
    activityFriendList.factory = factory;
  }
}
