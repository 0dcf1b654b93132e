/*
 * Supplies a per-activity injector for ActivityInputTransactionPassword. Its subcomponent builder
 * is registered as the factory under that class in the multibound activity map.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityInputTransactionPassword;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityInputTransactionPasswordModule.ActivityInputTransactionPasswordSubcomponent.class)
public abstract class ActivityInputTransactionPasswordModule {
    /**
     * The wildcard Factory type lets this entry share one map with every other activity's injector
     * factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(ActivityInputTransactionPassword.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityInputTransactionPasswordInjectorFactory(ActivityInputTransactionPasswordSubcomponent.Builder builder);

    /**
     * The subcomponent lists no modules, so the activity can only be given types the parent
     * component binds.
     */
    @Subcomponent
    public interface ActivityInputTransactionPasswordSubcomponent extends AndroidInjector<ActivityInputTransactionPassword> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityInputTransactionPassword> {
        }
    }
}
