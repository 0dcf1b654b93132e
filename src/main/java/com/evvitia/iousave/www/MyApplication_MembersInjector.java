/*
 * Fills two fields of an already built MyApplication from providers. injectMembers asks each
 * provider for a value only when it is called, not at construction, and passes that value to a
 * static setter that assigns the field directly. The setters are public and static, so a caller
 * holding a value can set one field without this object.
 */
package com.evvitia.iousave.www;

import android.app.Activity;

import com.evvitia.iousave.www.ViewModel.VMUser;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<VMUser> vmUserProvider;

  public MyApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<VMUser> vmUserProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.vmUserProvider = vmUserProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<VMUser> vmUserProvider) {
    return new MyApplication_MembersInjector(
        dispatchingAndroidInjectorProvider, vmUserProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // The Activity injector is assigned before vmUser. Calling this again reassigns both fields
    // with whatever the providers return then.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectVmUser(instance, vmUserProvider.get());
  }

  public static void injectDispatchingAndroidInjector(MyApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectVmUser(MyApplication instance, VMUser vmUser) {
    instance.vmUser = vmUser;
  }
}
