/*
 * Wires ActivityProxy to a dedicated injector subcomponent, whose builder serves as the map
 * factory for that class.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityProxy;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityProxyModule.ActivityProxySubcomponent.class)
public abstract class ActivityProxyModule {
    /**
     * Dagger reads this declaration at compile time; the abstract method itself is never called.
     */
    @Binds
    @IntoMap
    @ActivityKey(ActivityProxy.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityProxyInjectorFactory(ActivityProxySubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityProxySubcomponent extends AndroidInjector<ActivityProxy> {
        /**
         * The generated builder stores the seeded activity until build creates the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityProxy> {
        }
    }
}
