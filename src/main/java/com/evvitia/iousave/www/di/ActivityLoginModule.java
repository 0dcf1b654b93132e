/*
 * Registers ActivityLogin with a dedicated injector subcomponent, keyed in the map by the activity
 * class.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityLogin;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityLoginModule.ActivityLoginSubcomponent.class)
public abstract class ActivityLoginModule {
    /**
     * The method exists only as a declaration; Dagger reads the binding from its annotations and
     * never calls it.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityLogin.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityLoginInjectorFactory(ActivityLoginSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityLoginSubcomponent extends AndroidInjector<ActivityLogin> {
        /**
         * Dagger generates the concrete builder from this empty subclass of
         * AndroidInjector.Builder.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityLogin> {
        }
    }
}
