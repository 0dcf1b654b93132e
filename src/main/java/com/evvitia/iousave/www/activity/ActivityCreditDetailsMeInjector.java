package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityCreditDetailsMeInjector implements MembersInjector<ActivityCreditDetailsMe> {
  /**
   * Although named injectFactory, this writes the viewModelFactory field of
   * ActivityCreditDetailsMe.
   */
  public static void injectFactory(ActivityCreditDetailsMe activityCreditDetailsMe,
      ViewModelProvider.Factory factory) {
    activityCreditDetailsMe.viewModelFactory = factory;
  }
}
