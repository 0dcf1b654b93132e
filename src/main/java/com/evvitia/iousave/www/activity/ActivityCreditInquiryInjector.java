/*
 * Gives ActivityCreditInquiry the factory held by a provider; injectMembers fetches it and
 * injectViewModelFactory assigns the activity's factory field.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityCreditInquiryInjector implements MembersInjector<ActivityCreditInquiry> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ActivityCreditInquiryInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ActivityCreditInquiry instance) {
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityCreditInquiry activityCreditInquiry,
      ViewModelProvider.Factory factory) {
    // Any earlier value in the field is replaced; the method returns nothing and keeps no
    // reference itself.
    activityCreditInquiry.factory = factory;
  }
}
