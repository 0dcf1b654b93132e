/*
 * Registers the injector factory for ActivityBankCard, so injecting that activity goes through its
 * own subcomponent built on demand.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.activity.ActivityBankCard;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBankCardModule.ActivityBankCardSubcomponent.class)
public abstract class ActivityBankCardModule {
    /**
     * The key is the exact class, so a subclass of ActivityBankCard would not match this entry.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(ActivityBankCard.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindActivityBankCardInjectorFactory(ActivityBankCardSubcomponent.Builder builder);

    /**
     * AndroidInjector<ActivityBankCard> gives the subcomponent a single inject method for this
     * activity type.
     */
    @Subcomponent
    public interface ActivityBankCardSubcomponent extends AndroidInjector<ActivityBankCard> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivityBankCard> {
        }
    }
}
