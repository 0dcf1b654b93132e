/*
 * Wires ActivityIOUList into Dagger-android: its class keys a map entry whose value is the nested
 * subcomponent builder.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityIOUList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityIOUListModule.ActivityIOUListSubcomponent.class)
public abstract class ActivityIOUListModule {
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityIOUList.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityIOUListInjectorFactory(ActivityIOUListSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityIOUListSubcomponent extends AndroidInjector<ActivityIOUList> {
        /**
         * The inherited create seeds the activity before building, so the activity is bindable
         * inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityIOUList> {
        }
    }
}
