package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityComplaintDetailsInjector implements MembersInjector<ActivityComplaintDetails> {
  /**
   * Although named injectViewModelFactory, this writes the field called factory on
   * ActivityComplaintDetails.
   */
  public static void injectViewModelFactory(ActivityComplaintDetails activityComplaintDetails,
      ViewModelProvider.Factory factory) {
    activityComplaintDetails.factory = factory;
  }
}
