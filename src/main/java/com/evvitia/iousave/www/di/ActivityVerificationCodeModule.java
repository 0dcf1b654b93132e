/*
 * Supplies a per-activity injector for ActivityVerificationCode. The subcomponent builder is bound
 * as the factory under that class in the multibound activity map.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityVerificationCode;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityVerificationCodeModule.ActivityVerificationCodeSubcomponent.class)
public abstract class ActivityVerificationCodeModule {
    /**
     * Duplicate keys for ActivityVerificationCode in one component would be rejected by Dagger at
     * compile time.
     */
    @Binds
    @IntoMap
    @ActivityKey(ActivityVerificationCode.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityVerificationCodeInjectorFactory(ActivityVerificationCodeSubcomponent.Builder builder);

    /**
     * With no modules of its own, the subcomponent draws every dependency from the parent
     * component.
     */
    @Subcomponent
    public interface ActivityVerificationCodeSubcomponent extends AndroidInjector<ActivityVerificationCode> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityVerificationCode> {
        }
    }
}
