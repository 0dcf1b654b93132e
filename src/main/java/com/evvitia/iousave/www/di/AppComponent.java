/*
 * Root singleton component of the injection graph. It is built with the Application instance,
 * combines the app, binding and support-injection modules, and injects MyApplication.
 * AndroidSupportInjectionModule declares the multibound activity and support fragment factory maps
 * that per-screen modules fill.
 */
package com.evvitia.iousave.www.di;

import android.app.Application;

import com.evvitia.iousave.www.MyApplication;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * 统一管理依赖关系
 *
 */

@Singleton
@Component(
        modules = {  // 模块
                AppModule.class,
                AndroidSupportInjectionModule.class,
                ActivityBindingModule.class,
                FragmentBindingModule.class,
        }
)

public interface AppComponent {

    // application must be set before build, because Dagger's generated builder throws
    // IllegalStateException when a @BindsInstance value is missing.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    // Populates MyApplication's @Inject members from this component's bindings.
    void inject(MyApplication application);
}
