/*
 * Fills ActivityBankCard.viewModelFactory from an injected provider; injectMembers reads the
 * provider and delegates the write to the static setter.
 */
package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class ActivityBankCardInjector implements MembersInjector<ActivityBankCard> {
	private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

	public ActivityBankCardInjector(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
		this.factoryProvider = factoryProvider;
	}

	@Override
	public void injectMembers(ActivityBankCard instance) {
		injectViewModelFactory(instance, factoryProvider.get());
	}

	/**
	 * Static so a factory can be set without building an injector; the target field must stay
	 * non-private for this assignment to compile.
	 */
	public static void injectViewModelFactory(ActivityBankCard activityBankCard, ViewModelProvider.Factory factory) {
		activityBankCard.viewModelFactory = factory;
	}

}
