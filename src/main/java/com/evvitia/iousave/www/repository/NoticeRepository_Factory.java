/*
 * Serves NoticeRepository objects to Dagger. Three providers, for the local database, the
 * AppExecutors and the IouApi, are fixed at construction and never replaced. createInstance pulls
 * one value from each on every call and builds a new NoticeRepository, and get forwards to it.
 */
package com.evvitia.iousave.www.repository;

import com.evvitia.iousave.www.repository.data.local.AppDatabase;
import com.evvitia.iousave.www.repository.data.remote.IouApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoticeRepository_Factory implements Factory {
    private final Provider<AppDatabase> appDatabaseProvider;
    private final Provider<AppExecutors> repositoryProvider;
    /**
     * The IouApi is read through its provider only inside createInstance. This field may therefore
     * hold a provider whose target is not ready until the first repository is requested.
     */
    private final Provider<IouApi> remoteProvider;

    public NoticeRepository_Factory(Provider<AppDatabase> appDatabaseProvider, Provider<AppExecutors> repositoryProvider
            , Provider<IouApi> remoteProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.remoteProvider = remoteProvider;
    }

    public static NoticeRepository_Factory create(Provider<AppDatabase> appDatabaseProvider, Provider<AppExecutors> repositoryProvider
            , Provider<IouApi> remoteProvider) {
        return new NoticeRepository_Factory(appDatabaseProvider, repositoryProvider, remoteProvider);
    }

    public NoticeRepository createInstance() {
        return new NoticeRepository(appDatabaseProvider.get(), repositoryProvider.get(), remoteProvider.get());
    }

    @Override
    public Object get() {
        return createInstance();
    }
}
