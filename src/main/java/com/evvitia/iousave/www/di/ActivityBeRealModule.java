/*
 * Binds ActivityBeReal's subcomponent builder into the activity injector map, so a fresh
 * subcomponent is built for each activity instance that is injected.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityBeReal;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBeRealModule.ActivityBeRealSubcomponent.class)
public abstract class ActivityBeRealModule {
    /**
     * The wildcard value type lets entries for many activity classes share one map of Factory<?
     * extends Activity>.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityBeReal.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityBeRealInjectorFactory(ActivityBeRealSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityBeRealSubcomponent extends AndroidInjector<ActivityBeReal> {
        /**
         * seedInstance from the base builder makes the activity itself available as a binding
         * inside this subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityBeReal> {
        }
    }
}
