/*
 * Provides the subcomponent that injects ActivityIOUDetails, and binds its builder into the
 * factory map under that activity class.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityIOUDetails;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityIOUDetailsModule.ActivityIOUDetailsSubcomponent.class)
public abstract class ActivityIOUDetailsModule {
    /**
     * Binding the same ActivityKey twice in one component would be rejected at compile time.
     */
    @Binds
    @IntoMap
    @ActivityKey(ActivityIOUDetails.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityIOUDetailsInjectorFactory(ActivityIOUDetailsSubcomponent.Builder builder);

    /**
     * The subcomponent has no modules of its own, so it depends entirely on parent bindings.
     */
    @Subcomponent
    public interface ActivityIOUDetailsSubcomponent extends AndroidInjector<ActivityIOUDetails> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityIOUDetails> {
        }
    }
}
