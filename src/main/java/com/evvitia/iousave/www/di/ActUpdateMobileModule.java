/*
 * Gives ActUpdateMobile its own Dagger-android injector. The nested builder is bound into the
 * factory map under the activity's class, and each call to that builder creates a subcomponent
 * that injects one ActUpdateMobile.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActUpdateMobile;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActUpdateMobileModule.ActUpdateMobileSubcomponent.class)
public abstract class ActUpdateMobileModule {
    /**
     * The builder counts as a Factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory, whose create call seeds the activity and then builds.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActUpdateMobile.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActUpdateMobileInjectorFactory(ActUpdateMobileSubcomponent.Builder builder);

    @Subcomponent
    public interface ActUpdateMobileSubcomponent extends AndroidInjector<ActUpdateMobile> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActUpdateMobile> {
        }
    }
}
