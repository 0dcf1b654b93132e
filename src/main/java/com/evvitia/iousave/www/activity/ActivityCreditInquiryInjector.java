package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Writes the factory into ActivityCreditInquiry.factory with no null check.
 */
public final class ActivityCreditInquiryInjector implements MembersInjector<ActivityCreditInquiry> {
  public static void injectFactory(ActivityCreditInquiry activityCreditInquiry,
      ViewModelProvider.Factory factory) {
    activityCreditInquiry.factory = factory;
  }
}
