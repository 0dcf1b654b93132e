/*
 * Binds ActivitySettings' subcomponent builder into the activity injector map, so the activity is
 * injected through a subcomponent seeded with the instance.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivitySettings;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitySettingsModule.ActivitySettingsSubcomponent.class)
public abstract class ActivitySettingsModule {
    /**
     * The method name differs slightly from the class name, which has no effect; Dagger relies
     * only on the annotations and the parameter type.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivitySettings.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivitySettingInjectorFactory(ActivitySettingsSubcomponent.Builder builder);

    /**
     * Its single inject method fills ActivitySettings' injected members.
     */
    @Subcomponent
    public interface ActivitySettingsSubcomponent extends AndroidInjector<ActivitySettings> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivitySettings> {
        }
    }
}
