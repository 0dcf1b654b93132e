/*
 * Registers PhotoFragment with a support-library injector subcomponent. The builder is stored in
 * the Fragment-keyed factory map, which is separate from the activity map.
 */
package com.evvitia.iousave.www.di;

import android.support.v4.app.Fragment;

import com.evvitia.iousave.www.fragment.PhotoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule.FragmentSubcomponent.class)
public abstract class FragmentBindingModule {
    /**
     * The method name does not match the fragment it binds; Dagger uses only the FragmentKey and
     * the parameter type.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhotoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAddressFragmentInjectorFactory(FragmentSubcomponent.Builder builder);

    /**
     * The subcomponent declares no modules, so the fragment only sees parent bindings plus itself
     * once seeded.
     */
    @Subcomponent
    public interface FragmentSubcomponent extends AndroidInjector<PhotoFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhotoFragment> {}
    }
}
