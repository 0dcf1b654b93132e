/*
 * Registers ActivityIOUCreation in the activity injector map, with a subcomponent created anew for
 * each injection of that activity.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityIOUCreation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityIOUCreationModule.ActivityIOUCreationSubcomponent.class)
public abstract class ActivityIOUCreationModule {
    /**
     * The key is matched against the activity's exact runtime class when injection is dispatched.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityIOUCreation.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityIOUCreationInjectorFactory(ActivityIOUCreationSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityIOUCreationSubcomponent extends AndroidInjector<ActivityIOUCreation> {
        /**
         * An empty body is enough, because the base builder already defines seedInstance and
         * build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityIOUCreation> {
        }
    }
}
