/*
 * Wires ActivityCreditDetailsMe into activity injection. The subcomponent's builder is published
 * as the map value for that activity's class.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityCreditDetailsMe;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityCreditDetailsMeModule.ActivityCreditDetailsMeSubcomponent.class)
public abstract class ActivityCreditDetailsMeModule {
    /**
     * Lookup is by the activity's runtime class, so only ActivityCreditDetailsMe itself resolves
     * to this factory.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityCreditDetailsMe.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityCreditDetailsMeInjectorFactory(ActivityCreditDetailsMeSubcomponent.Builder builder);

    /**
     * The subcomponent declares no modules, so it reaches only bindings from its parent component.
     */
    @Subcomponent
    public interface ActivityCreditDetailsMeSubcomponent extends AndroidInjector<ActivityCreditDetailsMe> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityCreditDetailsMe> {
        }
    }
}
