/*
 * Registers a per-activity injector for ActivityExtensionCreating: one map entry keyed by the
 * class, backed by a subcomponent built from the seeded activity.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityExtensionCreating;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityExtensionCreatingModule.ActivityExtensionCreatingSubcomponent.class)
public abstract class ActivityExtensionCreatingModule {
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityExtensionCreating.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityExtensionCreatingInjectorFactory(ActivityExtensionCreatingSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityExtensionCreatingSubcomponent extends AndroidInjector<ActivityExtensionCreating> {
        /**
         * Left empty because the base class declares seedInstance and build; Dagger generates the
         * concrete builder.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityExtensionCreating> {
        }
    }
}
