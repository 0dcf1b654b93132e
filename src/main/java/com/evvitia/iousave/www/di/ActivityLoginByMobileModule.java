/*
 * Binds ActivityLoginByMobile's subcomponent builder into the activity injector map. Injecting
 * that activity therefore builds a subcomponent seeded with the activity instance.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityLoginByMobile;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityLoginByMobileModule.ActivityLoginByMobileSubcomponent.class)
public abstract class ActivityLoginByMobileModule {
    /**
     * The fully qualified Builder parameter is the nested builder below; it must be in the
     * subcomponents list for Dagger to supply it.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityLoginByMobile.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityLoginByMobileInjectorFactory(ActivityLoginByMobileModule.ActivityLoginByMobileSubcomponent.Builder builder);

    @Subcomponent //指定Subcomponent 即 component的子集
    public interface ActivityLoginByMobileSubcomponent extends AndroidInjector<ActivityLoginByMobile> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityLoginByMobile> {
        }
    }
}
