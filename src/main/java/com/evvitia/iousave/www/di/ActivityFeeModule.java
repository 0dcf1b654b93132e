/*
 * Registers ActivityFee with a dedicated injector subcomponent whose builder serves as the map's
 * factory for that class.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityFee;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityFeeModule.ActivityFeeSubcomponent.class)
public abstract class ActivityFeeModule {
    /**
     * Each activity class may occupy one key in the component's map; a repeat would fail
     * compilation.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityFee.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    BindActivityFeeInjectorFactory(ActivityFeeSubcomponent.Builder builder);

    /**
     * Each subcomponent injects a single ActivityFee instance.
     */
    @Subcomponent
    public interface ActivityFeeSubcomponent extends AndroidInjector<ActivityFee> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityFee> {
        }
    }
}
