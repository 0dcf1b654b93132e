package com.evvitia.iousave.www.repository;

import dagger.internal.Factory;

public final class AppExecutors_Factory implements Factory {
    /**
     * Only this factory is shared; every get call builds a new AppExecutors.
     */
    private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

    public static AppExecutors_Factory create() {
        return INSTANCE;
    }

    public AppExecutors provideInstance() {
        return new AppExecutors();
    }

    @Override
    public Object get() {
        return provideInstance();
    }
}
