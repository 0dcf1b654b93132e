package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Stores the factory in ActivityCreditDetailsList.viewModelFactory. Null is stored as given.
 */
public final class ActivityCreditDetailsListInjector implements MembersInjector<ActivityCreditDetailsList> {
  public static void injectViewModelFactory(ActivityCreditDetailsList activityCreditDetailsList,
      ViewModelProvider.Factory factory) {
    activityCreditDetailsList.viewModelFactory = factory;
  }
}
