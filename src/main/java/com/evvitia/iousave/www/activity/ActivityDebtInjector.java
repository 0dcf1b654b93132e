package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityDebtInjector implements MembersInjector<ActivityDebt> {
  /**
   * Stores the factory in ActivityDebt.factory, so that field must stay package-visible.
   */
  public static void injectFactory(ActivityDebt activityDebt, ViewModelProvider.Factory factory) {
    activityDebt.factory = factory;
  }
}
