package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Stores the factory in ActivityBeReal.viewModelFactory. A null argument is stored unchanged.
 */
public final class ActivityBeRealInjector implements MembersInjector<ActivityBeReal> {
  public static void injectViewModelFactory(ActivityBeReal activityBeReal,
      ViewModelProvider.Factory factory) {
    activityBeReal.viewModelFactory = factory;
  }
}
