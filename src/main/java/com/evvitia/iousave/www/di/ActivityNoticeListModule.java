/*
 * Provides the injector factory for ActivityNoticeList, with one subcomponent built for each
 * activity instance that is injected.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityNoticeList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityNoticeListModule.ActivityNoticeListSubcomponent.class)
public abstract class ActivityNoticeListModule {
    /**
     * This works because AndroidInjector.Builder is itself an AndroidInjector.Factory, so no
     * adapter is needed.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityNoticeList.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityNoticeListInjectorFactory(ActivityNoticeListSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityNoticeListSubcomponent extends AndroidInjector<ActivityNoticeList> {
        /**
         * The empty body relies on the base class for seedInstance and build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityNoticeList> {
        }
    }
}
