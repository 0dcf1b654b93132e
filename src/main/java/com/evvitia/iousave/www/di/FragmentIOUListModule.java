/*
 * Gives FragmentIOUList its own injector: its support Fragment class keys the fragment factory
 * map, with the subcomponent builder as the value.
 */
package com.evvitia.iousave.www.di;

import android.support.v4.app.Fragment;

import com.evvitia.iousave.www.fragment.FragmentIOUList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentIOUListModule.FragmentIOUListSubcomponent.class)
public abstract class FragmentIOUListModule {
    /**
     * The support FragmentKey and the android.support.v4 Fragment type must match, or the entry
     * would land in a different map than the one that is looked up.
     */
    @Binds
    @IntoMap
    @FragmentKey(FragmentIOUList.class)
    public abstract AndroidInjector.Factory<? extends Fragment>
    bindFragmentIOUListInjectorFactory(FragmentIOUListSubcomponent.Builder builder);

    @Subcomponent()
    public interface FragmentIOUListSubcomponent extends AndroidInjector<FragmentIOUList> {
        /**
         * The inherited create seeds the fragment and then builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FragmentIOUList> {
        }
    }
}
