/*
 * Builds a CreditRepository from the same three providers as the other repository factories: the
 * database, the executors and the web service. No instance is kept, so every get yields a new
 * repository and reads each provider again.
 */
package com.evvitia.iousave.www.repository;

import com.evvitia.iousave.www.repository.data.local.AppDatabase;
import com.evvitia.iousave.www.repository.data.remote.IouApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Declared with the raw Factory type, so get gives an Object that callers cast to
 * CreditRepository.
 */
public final class CreditRepository_Factory implements Factory {
    private final Provider<AppDatabase> appDatabaseProvider;
    private final Provider<AppExecutors> repositoryProvider;
    private final Provider<IouApi> remoteProvider;

    public CreditRepository_Factory(Provider<AppDatabase> appDatabaseProvider, Provider<AppExecutors> repositoryProvider
            , Provider<IouApi> remoteProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.remoteProvider = remoteProvider;
    }

    public static CreditRepository_Factory create(Provider<AppDatabase> appDatabaseProvider, Provider<AppExecutors> repositoryProvider
            , Provider<IouApi> remoteProvider) {
        return new CreditRepository_Factory(appDatabaseProvider, repositoryProvider, remoteProvider);
    }

    /**
     * The providers are read here, not in the constructor, so creating this factory builds none of
     * the three parts.
     */
    public CreditRepository createInstance() {
        return new CreditRepository(appDatabaseProvider.get(), repositoryProvider.get(), remoteProvider.get());
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
