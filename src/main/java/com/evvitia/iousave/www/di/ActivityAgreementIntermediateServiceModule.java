/*
 * Supplies the injector factory for ActivityAgreementIntermediateService. It is keyed in the
 * multibound map by that activity class, so a dispatching injector can find it from the runtime
 * class of the activity being injected.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityAgreementIntermediateService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityAgreementIntermediateServiceModule.ActivityAgreementIntermediateServiceSubcomponent.class)
public abstract class ActivityAgreementIntermediateServiceModule {
    /**
     * Dagger never calls this abstract method; it only reads the annotations and the parameter
     * type. A second binding with the same ActivityKey in one component fails at compile time as a
     * duplicate map key.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityAgreementIntermediateService.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    BindActivityAgreementIntermediateServiceInjectorFactory(ActivityAgreementIntermediateServiceSubcomponent.Builder builder);

    /**
     * The subcomponent declares no modules, so the activity can only receive bindings that the
     * parent component already exposes.
     */
    @Subcomponent
    public interface ActivityAgreementIntermediateServiceSubcomponent extends AndroidInjector<ActivityAgreementIntermediateService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityAgreementIntermediateService> {
        }
    }
}
