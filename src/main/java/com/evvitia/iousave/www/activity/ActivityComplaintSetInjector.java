package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Writes the factory into ActivityComplaintSet.factory. The argument is stored without any check.
 */
public final class ActivityComplaintSetInjector implements MembersInjector<ActivityComplaintSet> {
  public static void injectFactory(ActivityComplaintSet activityComplaintSet,
      ViewModelProvider.Factory factory) {
    activityComplaintSet.factory = factory;
  }
}
