package com.evvitia.iousave.www.activity;

import android.arch.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Writes the factory straight into ActivityBankCard.viewModelFactory, so that field must stay
 * package-visible.
 */
public final class ActivityBankCardInjector implements MembersInjector<ActivityBankCard> {
	public static void injectViewModelFactory(ActivityBankCard activityBankCard, ViewModelProvider.Factory factory) {
		activityBankCard.viewModelFactory = factory;
	}

}
