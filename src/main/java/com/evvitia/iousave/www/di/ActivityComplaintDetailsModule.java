/*
 * Provides a per-activity injector for ActivityComplaintDetails. It binds the subcomponent builder
 * as the factory stored under that class in the multibound activity map.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityComplaintDetails;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent is what makes its Builder injectable in the parent graph.
 */
@Module(subcomponents = ActivityComplaintDetailsModule.ActivityComplaintDetailsSubcomponent.class)
public abstract class ActivityComplaintDetailsModule {
    /**
     * The class key lets the dispatching injector pick this factory when an
     * ActivityComplaintDetails instance is injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(ActivityComplaintDetails.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityComplaintDetailsInjectorFactory(ActivityComplaintDetailsSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityComplaintDetailsSubcomponent extends AndroidInjector<ActivityComplaintDetails>{
        /**
         * The builder is abstract and empty; Dagger writes the implementation, and the inherited
         * create calls seedInstance before build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityComplaintDetails> {
        }
    }
}
