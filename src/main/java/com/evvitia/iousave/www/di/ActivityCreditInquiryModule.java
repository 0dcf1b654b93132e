/*
 * Supplies the injector subcomponent for ActivityCreditInquiry and binds its builder into the
 * factory map keyed by activity class.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityCreditInquiry;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityCreditInquiryModule.ActivityCreditInquirySubcomponent.class)
public abstract class ActivityCreditInquiryModule {
    /**
     * Without the subcomponents attribute above, the Builder parameter here would be an
     * unsatisfied dependency.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityCreditInquiry.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityCreditInquiryInjectorFactory(ActivityCreditInquirySubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityCreditInquirySubcomponent extends AndroidInjector<ActivityCreditInquiry> {
        /**
         * create, inherited from the base builder, seeds the activity and builds, so one call
         * produces a ready injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityCreditInquiry> {
        }
    }
}
