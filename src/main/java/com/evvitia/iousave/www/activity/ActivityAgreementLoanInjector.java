/*
 * Copies a ViewModelProvider.Factory from a provider into an ActivityAgreementLoan. injectMembers
 * fetches the factory and hands it to the static setter, which writes the activity's factory
 * field.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Stores the given ViewModelProvider.Factory in ActivityAgreementLoan.factory, with no
 * null check.
 */
public final class ActivityAgreementLoanInjector implements MembersInjector<ActivityAgreementLoan> {
	/**
	 * Source of the factory; get() runs once per injectMembers call, so the provider's binding
	 * decides whether activities share one factory.
	 */
	private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

	public ActivityAgreementLoanInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
		this.factoryProvider = factoryProvider;
	}

	@Override
	public void injectMembers(ActivityAgreementLoan instance) {
		injectViewModelFactory(instance, factoryProvider.get());
	}

	public static void injectViewModelFactory(ActivityAgreementLoan activityAgreementLoan, ViewModelProvider.Factory factory) {
		activityAgreementLoan.factory = factory;
	}

}
