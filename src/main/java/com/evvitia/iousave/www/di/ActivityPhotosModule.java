/*
 * Registers ActivityPhotos in the activity injector map and declares the subcomponent that
 * performs its member injection.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityPhotos;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityPhotosModule.ActivityPhotosSubcomponent.class)
public abstract class ActivityPhotosModule {
    /**
     * The class key is matched exactly, so subclasses would need their own entries.
     */
    @Binds
    @IntoMap
    @ActivityKey(ActivityPhotos.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityPhotosInjectorFactory(ActivityPhotosSubcomponent.Builder builder);

    /**
     * No modules are listed, so only parent-component bindings and the seeded activity are
     * visible.
     */
    @Subcomponent
    public interface ActivityPhotosSubcomponent extends AndroidInjector<ActivityPhotos> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityPhotos> {
        }
    }
}
