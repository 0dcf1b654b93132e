/*
 * Binds ActivityDebt's subcomponent builder as its AndroidInjector factory, so the activity is
 * injected through its own subcomponent.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityDebt;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityDebtModule.ActivityDebtSubcomponent.class)
public abstract class ActivityDebtModule {
    /**
     * A duplicate ActivityKey for ActivityDebt in the same component would be a compile-time
     * error.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityDebt.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityDebtInjectorFactory(ActivityDebtSubcomponent.Builder builder);

    /**
     * Its single inject method fills the members of ActivityDebt.
     */
    @Subcomponent
    public interface ActivityDebtSubcomponent extends AndroidInjector<ActivityDebt> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityDebt> {
        }
    }
}
