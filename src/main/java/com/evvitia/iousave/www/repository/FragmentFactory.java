package com.evvitia.iousave.www.repository;

import dagger.internal.Factory;

public final class FragmentFactory implements Factory {
    /**
     * Only this factory is shared; every create call builds a new AppExecutors.
     */
    private static final FragmentFactory INSTANCE = new FragmentFactory();

    public static FragmentFactory getInstance() {
        return INSTANCE;
    }

    public AppExecutors create() {
        return new AppExecutors();
    }

    @Override
    public Object get() {
        return create();
    }
}
