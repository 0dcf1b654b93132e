/*
 * Connects ActivityExtensionDetails to activity injection through a nested subcomponent. Its
 * builder is stored in the class-keyed factory map.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityExtensionDetails;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityExtensionDetailsModule.ActivityExtensionDetailsSubcomponent.class)
public abstract class ActivityExtensionDetailsModule {
    /**
     * The dispatching injector matches on the activity's concrete class, which here must be
     * ActivityExtensionDetails exactly.
     */
    @Binds
    @IntoMap
    @ActivityKey(ActivityExtensionDetails.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityExtensionDetailsInjectorFactory(ActivityExtensionDetailsSubcomponent.Builder builder);

    /**
     * With no modules listed, the subcomponent only sees the parent's bindings plus the seeded
     * activity.
     */
    @Subcomponent
    public interface ActivityExtensionDetailsSubcomponent extends AndroidInjector<ActivityExtensionDetails> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityExtensionDetails> {
        }
    }
}
