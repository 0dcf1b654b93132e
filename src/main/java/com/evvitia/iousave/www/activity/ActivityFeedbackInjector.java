package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityFeedbackInjector implements MembersInjector<ActivityFeedback> {
  /**
   * Stores the factory in ActivityFeedback.factory. The argument is stored without any check.
   */
  public static void injectFactory(ActivityFeedback activityFeedback,
      ViewModelProvider.Factory factory) {
    activityFeedback.factory = factory;
  }
}
