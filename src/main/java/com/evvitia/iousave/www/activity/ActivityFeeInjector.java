package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityFeeInjector implements MembersInjector<ActivityFee> {
  /**
   * Writes the factory into ActivityFee.viewModelFactory. Null is stored as given.
   */
  public static void injectViewModelFactory(ActivityFee activityFee,
      ViewModelProvider.Factory factory) {
    activityFee.viewModelFactory = factory;
  }
}
