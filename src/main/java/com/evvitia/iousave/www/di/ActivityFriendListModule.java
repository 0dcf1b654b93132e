/*
 * Gives ActivityFriendList its own injector. The nested subcomponent's builder is bound as the
 * factory stored under that class in the activity map.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityFriendList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityFriendListModule.ActivityFriendListSubcomponent.class)
public abstract class ActivityFriendListModule {
    /**
     * The parameter type is fully qualified but is the same nested Builder; Dagger resolves it
     * through the subcomponents attribute above.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityFriendList.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityFriendListInjectorFactory(ActivityFriendListModule.ActivityFriendListSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityFriendListSubcomponent extends AndroidInjector<ActivityFriendList> {
        /**
         * Dagger generates this builder; seedInstance records the activity, and build returns the
         * injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityFriendList> {
        }
    }
}
