/*
 * Registers WXEntryActivity in the activity injector map, so that activity is injected through its
 * own subcomponent like the other screens.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;

import com.evvitia.iousave.www.wxapi.WXEntryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WXEntryActivityModule.WXEntryActivitySubcomponent.class)
public abstract class WXEntryActivityModule {
    /**
     * Builder is accepted as the map value because it implements AndroidInjector.Factory through
     * its base class.
     */
    @Binds
    @IntoMap //为subcomponent的builder实现
    @ActivityKey(WXEntryActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity>
    bindWXEntryActivityInjectorFactory(WXEntryActivitySubcomponent.Builder builder);

    /**
     * No modules are declared, so the subcomponent relies on the parent component for all
     * bindings.
     */
    @Subcomponent
    public interface WXEntryActivitySubcomponent extends AndroidInjector<WXEntryActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WXEntryActivity> {
        }
    }
}
