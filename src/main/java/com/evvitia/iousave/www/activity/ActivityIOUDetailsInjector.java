package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityIOUDetailsInjector implements MembersInjector<ActivityIOUDetails> {
  /**
   * Writes the factory into ActivityIOUDetails.viewModelFactory with no null check.
   */
  public static void injectViewModelFactory(ActivityIOUDetails activityIOUDetails,
      ViewModelProvider.Factory factory) {
    activityIOUDetails.viewModelFactory = factory;
  }
}
