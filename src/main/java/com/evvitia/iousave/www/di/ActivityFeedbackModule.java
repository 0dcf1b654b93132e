/*
 * Sets up ActivityFeedback injection: the module names a subcomponent and binds its builder into
 * the class-keyed activity factory map.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityFeedback;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityFeedbackModule.ActivityFeedbackSubcomponent.class)
public abstract class ActivityFeedbackModule {
    /**
     * The builder is accepted here because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityFeedback.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityFeedbackInjectorFactory(ActivityFeedbackSubcomponent.Builder builder);

    /**
     * No modules are declared, so bindings come only from the parent component and the seeded
     * activity.
     */
    @Subcomponent
    public interface ActivityFeedbackSubcomponent extends AndroidInjector<ActivityFeedback>{
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityFeedback> {
        }
    }
}
