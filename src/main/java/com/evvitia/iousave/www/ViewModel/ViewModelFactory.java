/*
 * Creates ViewModels from a map of class to provider. It uses the provider registered for the
 * exact requested class first, and otherwise one registered for a subtype of that class.
 */
package com.evvitia.iousave.www.ViewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {


    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        // If several registered subtypes match, the map's iteration order decides which provider
        // is used.
        if(creator == null){
            // fall back to the first registered class the requested one is assignable from
            for(Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()){
                if(modelClass.isAssignableFrom(entry.getKey())){
                    creator = entry.getValue();
                    break;
                }
            }
        }

        // This is thrown before the try below, so it reaches the caller as is, not wrapped.
        if(creator == null){
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        // The unchecked cast holds because the chosen key is the requested class or a subtype of
        // it. Any exception from the provider is rethrown wrapped in a RuntimeException.
        try{
            return (T) creator.get();
        }catch (Exception e){
            throw new RuntimeException(e);
        }

    }
}
