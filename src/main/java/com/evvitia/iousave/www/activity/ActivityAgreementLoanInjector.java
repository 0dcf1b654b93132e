package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Stores the given ViewModelProvider.Factory in ActivityAgreementLoan.viewModelFactory, with no
 * null check.
 */
public final class ActivityAgreementLoanInjector implements MembersInjector<ActivityAgreementLoan> {
	public static void injectViewModelFactory(ActivityAgreementLoan activityAgreementLoan, ViewModelProvider.Factory factory) {
		activityAgreementLoan.viewModelFactory = factory;
	}

}
