package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Assigns the factory to ActivityCreditDetailsIt.factory, so that field must stay package-visible.
 */
public final class ActivityCreditDetailsItInjector implements MembersInjector<ActivityCreditDetailsIt> {
  public static void injectFactory(ActivityCreditDetailsIt activityCreditDetailsIt,
      ViewModelProvider.Factory factory) {
    activityCreditDetailsIt.factory = factory;
  }
}
