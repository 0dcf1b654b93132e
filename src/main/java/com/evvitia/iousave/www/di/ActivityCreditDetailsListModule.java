/*
 * Registers ActivityCreditDetailsList with the activity injection map. When the dispatching
 * injector receives that class, it uses the bound builder to create a subcomponent and inject the
 * activity.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityCreditDetailsList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityCreditDetailsListModule.ActivityCreditDetailsListSubcomponent.class)
public abstract class ActivityCreditDetailsListModule {
    /**
     * The binding adds one map entry only; the method body is never run, because Dagger generates
     * the wiring.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityCreditDetailsList.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityCreditDetailsListInjectorFactory(ActivityCreditDetailsListSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityCreditDetailsListSubcomponent extends AndroidInjector<ActivityCreditDetailsList> {
        /**
         * The generated subclass of this builder holds the seeded activity until build creates the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityCreditDetailsList> {
        }
    }
}
