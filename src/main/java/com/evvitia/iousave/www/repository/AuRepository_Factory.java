/*
 * Builds a UserRepository from three providers: the database, the executors and the web service.
 * No repository is kept, so each get creates a new one and asks every provider again, sharing
 * parts only as far as those providers share them.
 */
package com.evvitia.iousave.www.repository;

import com.evvitia.iousave.www.repository.data.local.AppDatabase;
import com.evvitia.iousave.www.repository.data.remote.IouApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuRepository_Factory implements Factory {
    private final Provider<AppDatabase> appDatabaseProvider;
    /**
     * Supplies the AppExecutors handed to the repository as its second argument.
     */
    private final Provider<AppExecutors> repositoryProvider;
    private final Provider<IouApi> remoteProvider;

    public AuRepository_Factory(Provider<AppDatabase> appDatabaseProvider, Provider<AppExecutors> repositoryProvider,
                                 Provider<IouApi> remoteProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.remoteProvider = remoteProvider;
    }

    public static AuRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
                                               Provider<AppExecutors> repositoryProvider, Provider<IouApi> remoteProvider) {
        return new AuRepository_Factory(appDatabaseProvider, repositoryProvider, remoteProvider);
    }

    /**
     * Arguments go in the order the constructor takes them: database, executors, then web service.
     */
    public UserRepository createInstance() {
        return new UserRepository(appDatabaseProvider.get(), repositoryProvider.get(), remoteProvider.get());
    }

    /**
     * The raw Factory type makes get return Object, so a caller must cast the result to
     * UserRepository.
     */
    @Override
    public Object get() {
        return createInstance();
    }
}
