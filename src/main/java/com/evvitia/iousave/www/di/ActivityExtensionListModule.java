/*
 * Provides the injector factory for ActivityExtensionList, mapping that class to a builder that
 * creates a subcomponent for each injected activity.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityExtensionList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityExtensionListModule.ActivityExtensionListSubcomponent.class)
public abstract class ActivityExtensionListModule {
    /**
     * The abstract method is only a declaration for Dagger's annotation processing and is never
     * invoked.
     */
    @Binds
    @IntoMap
    @ActivityKey(ActivityExtensionList.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityExtensionListInjectorFactory(ActivityExtensionListSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityExtensionListSubcomponent extends AndroidInjector<ActivityExtensionList> {
        /**
         * The inherited create seeds the activity and then calls build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityExtensionList> {
        }
    }
}
