/*
 * Gives ActivityMe its own injector by binding its subcomponent builder as the factory in the
 * class-keyed activity map.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityMe;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityMeModule.ActivityMeSubcomponent.class)
public abstract class ActivityMeModule {
    /**
     * A second entry with this key in the same component would fail compilation.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityMe.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityMeInjectorFactory(ActivityMeSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityMeSubcomponent extends AndroidInjector<ActivityMe> {
        /**
         * create, inherited from the base builder, seeds the activity and builds in one call.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityMe> {
        }
    }
}
