/*
 * Sets up injection for ActivityComplaintSet: the module installs a subcomponent for it and maps
 * its class to the subcomponent builder as an AndroidInjector.Factory.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityComplaintSet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityComplaintSetModule.ActivityComplaintSetSubcomponent.class)
public abstract class ActivityComplaintSetModule {
    /**
     * Each key may appear once per component; two entries for ActivityComplaintSet would stop
     * compilation.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityComplaintSet.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityComplaintSetInjectorFactory(ActivityComplaintSetSubcomponent.Builder builder);

    /**
     * No modules are declared, so the subcomponent only inherits the parent component's bindings.
     */
    @Subcomponent() //指定Subcomponent 即 component的子集
    public interface ActivityComplaintSetSubcomponent extends AndroidInjector<ActivityComplaintSet> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityComplaintSet> {
        }
    }
}
