/*
 * Builds UserRepository2 instances from stored providers of the AppDatabase, the AppExecutors and
 * the IouApi. The constructor and create only keep the providers. Each createInstance call, direct
 * or through get, asks the three providers once each and passes the results to a new
 * UserRepository2.
 */
package com.evvitia.iousave.www.repository;

import com.evvitia.iousave.www.repository.data.local.AppDatabase;
import com.evvitia.iousave.www.repository.data.remote.IouApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRepository_Factory implements Factory {
    private final Provider<AppDatabase> appDatabaseProvider;
    private final Provider<AppExecutors> repositoryProvider;
    private final Provider<IouApi> remoteProvider;

    public UserRepository_Factory(Provider<AppDatabase> appDatabaseProvider, Provider<AppExecutors> repositoryProvider
            , Provider<IouApi> remoteProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.remoteProvider = remoteProvider;
    }

    public static UserRepository_Factory create(Provider<AppDatabase> appDatabaseProvider, Provider<AppExecutors> repositoryProvider
            , Provider<IouApi> remoteProvider) {
        return new UserRepository_Factory(appDatabaseProvider, repositoryProvider, remoteProvider);
    }

    public UserRepository2 createInstance() {
        return new UserRepository2(appDatabaseProvider.get(), repositoryProvider.get(), remoteProvider.get());
    }

    /**
     * get satisfies the raw Factory interface, so its result is typed Object; holders of the
     * concrete factory can call createInstance to get a UserRepository2 instead.
     */
    @Override
    public Object get() {
        return createInstance();
    }
}
