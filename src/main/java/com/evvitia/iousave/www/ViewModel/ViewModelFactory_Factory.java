/*
 * A dagger Factory that builds a ViewModelFactory from the map of view-model classes to their
 * providers. The map is read from its provider anew on each get, so every call returns a fresh
 * ViewModelFactory, and create only wraps the provider.
 */
package com.evvitia.iousave.www.ViewModel;

import android.arch.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
    this.provider = provider;
  }

  @Override
  public ViewModelFactory get() {
    return new ViewModelFactory(provider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
    return new ViewModelFactory_Factory(provider);
  }
}
