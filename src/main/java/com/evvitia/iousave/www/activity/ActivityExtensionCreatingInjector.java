package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityExtensionCreatingInjector implements MembersInjector<ActivityExtensionCreating> {
  /**
   * Writes the factory into ActivityExtensionCreating.factory. The argument is stored unchanged.
   */
  public static void injectFactory(ActivityExtensionCreating activityExtensionCreating,
      ViewModelProvider.Factory factory) {
    activityExtensionCreating.factory = factory;
  }
}
