package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityExtensionDetailsInjector implements MembersInjector<ActivityExtensionDetails> {
  /**
   * Assigns the factory to ActivityExtensionDetails.factory with no null check.
   */
  public static void injectFactory(ActivityExtensionDetails activityExtensionDetails,
      ViewModelProvider.Factory factory) {
    activityExtensionDetails.factory = factory;
  }
}
