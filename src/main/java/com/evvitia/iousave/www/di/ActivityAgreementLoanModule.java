/*
 * Wires ActivityAgreementLoan into activity injection: a subcomponent scoped to that one activity,
 * plus a map entry that maps its class to the subcomponent's builder.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityAgreementLoan;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityAgreementLoanModule.ActivityAgreementLoanSubcomponent.class)
public abstract class ActivityAgreementLoanModule {
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityAgreementLoan.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    BindActivityAgreementLoanInjectorFactory(ActivityAgreementLoanSubcomponent.Builder builder);

    @Subcomponent
    public interface ActivityAgreementLoanSubcomponent extends AndroidInjector<ActivityAgreementLoan> {
        /**
         * Empty body on purpose: AndroidInjector.Builder supplies seedInstance and build, and
         * Dagger generates the concrete subclass.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityAgreementLoan> {
        }
    }
}
