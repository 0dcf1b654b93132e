/*
 * Sets up FragmentRecordList injection with a dedicated subcomponent whose builder is bound into
 * the support fragment factory map under that class.
 */
package com.evvitia.iousave.www.di;

import android.support.v4.app.Fragment;

import com.evvitia.iousave.www.fragment.FragmentRecordList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentRecordListModule.FragmentRecordListSubcomponent.class)
public abstract class FragmentRecordListModule {
    /**
     * The fragment's exact runtime class is matched against this key when injection is dispatched.
     */
    @Binds
    @IntoMap
    @FragmentKey(FragmentRecordList.class)
    public abstract AndroidInjector.Factory<? extends Fragment>
    bindFragmentRecordListInjectorFactory(FragmentRecordListSubcomponent.Builder builder);

    @Subcomponent() //指定Subcomponent 即 component的子集
    public interface FragmentRecordListSubcomponent extends AndroidInjector<FragmentRecordList> {
        /**
         * The builder is empty because AndroidInjector.Builder already supplies seedInstance and
         * build; Dagger generates the rest.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FragmentRecordList> {
        }
    }
}
