package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityExtensionListInjector implements MembersInjector<ActivityExtensionList> {
  /**
   * Stores the factory in ActivityExtensionList.viewModelFactory, so that field must stay
   * package-visible.
   */
  public static void injectViewModelFactory(ActivityExtensionList activityExtensionList,
      ViewModelProvider.Factory factory) {
    activityExtensionList.viewModelFactory = factory;
  }
}
