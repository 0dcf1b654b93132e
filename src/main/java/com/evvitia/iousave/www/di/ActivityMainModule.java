/*
 * Sets up ActivityMain injection: a subcomponent for that activity, plus a map entry that maps its
 * class to the subcomponent builder.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityMain;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityMainModule.ActivityMainSubcomponent.class)
public abstract class ActivityMainModule {
    /**
     * Only an instance whose runtime class is ActivityMain resolves to this factory.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityMain.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityMainInjectorFactory(ActivityMainSubcomponent.Builder builder);

    /**
     * With no modules declared, the subcomponent relies on the parent component for every
     * dependency.
     */
    @Subcomponent() //指定Subcomponent 即 component的子集
    public interface ActivityMainSubcomponent extends AndroidInjector<ActivityMain> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityMain> {
        }
    }
}
