/*
 * Gives ActivityCreditDetailsIt a dedicated injector subcomponent and stores its builder in the
 * activity-class-keyed factory map.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityCreditDetailsIt;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityCreditDetailsItModule.ActivityCreditDetailsItSubcomponent.class)
public abstract class ActivityCreditDetailsItModule {
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityCreditDetailsIt.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityCreditDetailsItInjectorFactory(ActivityCreditDetailsItSubcomponent.Builder builder);

    /**
     * Each build yields a short-lived subcomponent that injects exactly one
     * ActivityCreditDetailsIt instance.
     */
    @Subcomponent
    public interface ActivityCreditDetailsItSubcomponent extends AndroidInjector<ActivityCreditDetailsIt> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityCreditDetailsIt> {
        }
    }
}
